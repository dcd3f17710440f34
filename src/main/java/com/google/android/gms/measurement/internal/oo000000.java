/*
 * Defers a call to the zzmb owner's OooOooO, always with a null argument, until whichever thread
 * executes run().
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oo000000 implements Runnable {
    public final zzmb OooOo;

    public oo000000(zzmb owner) {
        Objects.requireNonNull(owner);
        this.OooOo = owner;
    }

    @Override
    public final void run() {
        OooOo.OooOooO(null);
    }
}
