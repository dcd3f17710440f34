/*
 * Runnable that, when run, calls the handler's OooOoo() and stores its result in that handler's
 * OooO0o0 field.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOOOOo0O implements Runnable {

    public final zzmb OooOo;

    public oOOOOo0O(zzmb handler) {
        this.OooOo = Objects.requireNonNull(handler);
    }

    @Override
    public void run() {
        this.OooOo.OooO0o0 = OooOo.OooOoo();
    }
}
