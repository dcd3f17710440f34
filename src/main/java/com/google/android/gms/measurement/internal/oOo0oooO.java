/*
 * Packages a zzcu object, two strings and a boolean so that run() can later pass them, unchanged
 * and in constructor order, to Oooooo0 on the object returned by the service's OooOo.Oooo0O0().
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.Objects;

public final class oOo0oooO implements Runnable {
    public final zzcu OooOo;
    public final String OooOoO0;
    public final String OooOoO;
    public final boolean OooOoOO;
    public final AppMeasurementDynamiteService OooOoo0;

    public oOo0oooO(AppMeasurementDynamiteService service, zzcu callback, String origin, String name, boolean flag) {
        this.OooOo = callback;
        this.OooOoO0 = origin;
        this.OooOoO = name;
        this.OooOoOO = flag;
        // Only the service is null-checked; the other arguments may be null and are forwarded as
        // given.
        Objects.requireNonNull(service);
        this.OooOoo0 = service;
    }

    @Override
    public final void run() {
        OooOoo0.OooOo.Oooo0O0().Oooooo0(this.OooOo, this.OooOoO0, this.OooOoO, this.OooOoOO);
    }
}
