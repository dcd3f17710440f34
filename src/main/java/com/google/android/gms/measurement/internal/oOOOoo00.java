/*
 * Runnable that holds two zzlu values, a timestamp and a flag, then passes them in that order to
 * the handler's OooOoOO when run, always with null as the fifth argument.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOOOoo00 implements Runnable {

    public final zzmb OooOoo0;
    public final zzlu OooOo;
    public final zzlu OooOoO0;
    public final long OooOoO;
    public final boolean OooOoOO;

    public oOOOoo00(zzmb handler, zzlu originParams, zzlu destParams,
            long timestamp, boolean enabled) {
        this.OooOo = originParams;
        this.OooOoO0 = destParams;
        this.OooOoO = timestamp;
        this.OooOoOO = enabled;
        this.OooOoo0 = Objects.requireNonNull(handler);
    }

    @Override
    public void run() {
        OooOoo0.OooOoOO(OooOo, OooOoO0, OooOoO, OooOoOO, null);
    }
}
