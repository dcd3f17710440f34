/*
 * Runnable that calls OooOooo() on the dispatcher's o00OoO0() object and then passes the stored
 * zzr request to its Oooooo method, always in that order.
 */
package com.google.android.gms.measurement.internal;

public final class oO0OOo0o implements Runnable {
    public final zzr OooOo;
    public final zzjd OooOoO0;

    public oO0OOo0o(zzjd dispatcher, zzr request) {
        this.OooOo = request;
        dispatcher.getClass();
        this.OooOoO0 = dispatcher;
    }

    @Override
    public final void run() {
        zzjd dispatcher = this.OooOoO0;
        dispatcher.o00OoO0().OooOooo();
        dispatcher.o00OoO0().Oooooo(this.OooOo);
    }
}
