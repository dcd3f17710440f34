/*
 * When run, hands the stored timestamp to OooOO0 on the handler's OooO00o.Oooo0o(), then sets the
 * handler's OooO0o0 to null.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOOo0000 implements Runnable {

    public final zzmb OooOoO0;
    public final long OooOo;

    public oOOo0000(zzmb handler, long timestamp) {
        this.OooOo = timestamp;
        this.OooOoO0 = Objects.requireNonNull(handler);
    }

    @Override
    public void run() {
        OooOoO0.OooO00o.Oooo0o().OooOO0(OooOo);
        OooOoO0.OooO0o0 = null;
    }
}
