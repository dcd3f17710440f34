/*
 * Runnable that passes the stored zzcu callback to OooOOo0 on the Oooo0O0() object reached through
 * the service's OooOo field, so the call happens on whichever thread runs this task.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

public final class oO0OoOO0 implements Runnable {
    public final zzcu OooOo;
    public final AppMeasurementDynamiteService OooOoO0;

    public oO0OoOO0(AppMeasurementDynamiteService service, zzcu callback) {
        this.OooOo = callback;
        service.getClass();
        this.OooOoO0 = service;
    }

    @Override
    public final void run() {
        this.OooOoO0.OooOo.Oooo0O0().OooOOo0(this.OooOo);
    }
}
