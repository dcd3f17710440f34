/*
 * Runnable that hands the held callback to a method on a component reached through the service's
 * field; a null service fails at construction.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOO0O0O0 implements Runnable {
    public final c1 OooOo;
    public final AppMeasurementDynamiteService OooOoO0;

    public oOO0O0O0(AppMeasurementDynamiteService service, c1 callback) {
        this.OooOo = callback;
        Objects.requireNonNull(service);
        this.OooOoO0 = service;
    }

    @Override
    public final void run() {
        this.OooOoO0.OooOo.OooOoo0().Oooo00o(this.OooOo);
    }
}
