/*
 * Runnable that, when run, passes the stored zzcu, zzbg and string to OooOoOO on the service's
 * OooOo.Oooo0O0(), so the call uses whatever that accessor returns at run time rather than at
 * construction.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.Objects;

public final class oOo00ooO implements Runnable {

    public final AppMeasurementDynamiteService OooOoOO;
    public final String OooOoO;
    public final zzcu OooOo;
    public final zzbg OooOoO0;

    public oOo00ooO(AppMeasurementDynamiteService service, zzcu request, zzbg callback,
            String packageName) {
        this.OooOo = request;
        this.OooOoO0 = callback;
        this.OooOoO = packageName;
        this.OooOoOO = Objects.requireNonNull(service);
    }

    @Override
    public void run() {
        OooOoOO.OooOo.Oooo0O0().OooOoOO(OooOo, OooOoO0, OooOoO);
    }
}
