/*
 * Runnable that captures a bundle, two zzlu values and a long, then passes all four unchanged to
 * the handler's OooOoO when run.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.Objects;

public final class oOOO0OOO implements Runnable {

    public final zzmb OooOoo0;
    public final Bundle OooOo;
    public final zzlu OooOoO0;
    public final zzlu OooOoO;
    public final long OooOoOO;

    public oOOO0OOO(zzmb handler, Bundle eventBundle, zzlu originParams,
            zzlu destParams, long timestamp) {
        // Only the handler is null-checked; the bundle and zzlu values may be null and are
        // forwarded as given.
        this.OooOoo0 = Objects.requireNonNull(handler);
        this.OooOo = eventBundle;
        this.OooOoO0 = originParams;
        this.OooOoO = destParams;
        this.OooOoOO = timestamp;
    }

    @Override
    public void run() {
        OooOoo0.OooOoO(OooOo, OooOoO0, OooOoO, OooOoOO);
    }
}
