/*
 * When run, calls the handler's OooOoo0 with the stored zzlu, false and the timestamp, then nulls
 * the handler's OooO0o0 and passes null to OooOo00 on OooO00o.Oooo0O0().
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOOo0O00 implements Runnable {

    public final zzmb OooOoO;
    public final zzlu OooOo;
    public final long OooOoO0;

    public oOOo0O00(zzmb handler, zzlu params, long timestamp) {
        this.OooOo = params;
        this.OooOoO0 = timestamp;
        this.OooOoO = Objects.requireNonNull(handler);
    }

    @Override
    public void run() {
        OooOoO.OooOoo0(OooOo, false, OooOoO0);
        OooOoO.OooO0o0 = null;
        OooOoO.OooO00o.Oooo0O0().OooOo00(null);
    }
}
