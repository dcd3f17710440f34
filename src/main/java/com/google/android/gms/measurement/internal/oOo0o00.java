/*
 * Runnable that, when run, forwards the stored zzcu and two strings to OooooOO on the service's
 * OooOo.Oooo0O0(); only the service is null-checked, so the other values pass through even if
 * null.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.Objects;

public final class oOo0o00 implements Runnable {

    public final AppMeasurementDynamiteService OooOoOO;
    public final String OooOoO0;
    public final String OooOoO;
    public final zzcu OooOo;

    public oOo0o00(AppMeasurementDynamiteService service, zzcu request, String name, String origin) {
        this.OooOo = request;
        this.OooOoO0 = name;
        this.OooOoO = origin;
        this.OooOoOO = Objects.requireNonNull(service);
    }

    @Override
    public void run() {
        OooOoOO.OooOo.Oooo0O0().OooooOO(OooOo, OooOoO0, OooOoO);
    }
}
