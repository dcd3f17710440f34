/*
 * Runnable that applies a zzjs entry to the zzic runtime, giving the whole entry to OooOOOo first
 * and then only its OooO0Oo field to OooOo0O.
 */
package com.google.android.gms.measurement.internal;

public final class oO0Oo0oo implements Runnable {
    public final zzjs OooOo;
    public final zzic OooOoO0;

    public oO0Oo0oo(zzic app, zzjs event) {
        this.OooOo = event;
        app.getClass();
        this.OooOoO0 = app;
    }

    @Override
    public final void run() {
        zzic runtime = this.OooOoO0;
        zzjs entry = this.OooOo;
        runtime.OooOOOo(entry);
        runtime.OooOo0O(entry.OooO0Oo);
    }
}
