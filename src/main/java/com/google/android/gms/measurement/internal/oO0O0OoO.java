/*
 * Runnable that calls OooOooo() on the dispatcher's o00OoO0() object, then hands the zzah event to
 * ooOO when the event's OooOoO.zza() is null and to Ooooooo otherwise.
 */
package com.google.android.gms.measurement.internal;

public final class oO0O0OoO implements Runnable {
    public final zzah OooOo;
    public final zzjd OooOoO0;

    public oO0O0OoO(zzjd dispatcher, zzah event) {
        this.OooOo = event;
        // getClass() throws NullPointerException on a null dispatcher, so a bad argument fails
        // here rather than when the task runs.
        dispatcher.getClass();
        this.OooOoO0 = dispatcher;
    }

    @Override
    public final void run() {
        zzjd dispatcher = this.OooOoO0;
        dispatcher.o00OoO0().OooOooo();
        zzah event = this.OooOo;
        if (event.OooOoO.zza() == null) {
            dispatcher.o00OoO0().ooOO(event);
        } else {
            dispatcher.o00OoO0().Ooooooo(event);
        }
    }
}
