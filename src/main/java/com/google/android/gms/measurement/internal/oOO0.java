/*
 * Runnable that applies a zzjl event to the manager in two steps: OooOOO(event) first, then
 * OoooOOO with the event, the stored time, a fixed false and the stored flag.
 */
package com.google.android.gms.measurement.internal;

public final class oOO0 implements Runnable {
    public final zzjl OooOo;
    public final long OooOoO0;
    public final boolean OooOoO;
    public final zzlj OooOoOO;

    public oOO0(zzlj manager, zzjl event, long time, boolean flag) {
        this.OooOo = event;
        this.OooOoO0 = time;
        this.OooOoO = flag;
        manager.getClass();
        this.OooOoOO = manager;
    }

    @Override
    public final void run() {
        zzlj manager = this.OooOoOO;
        zzjl event = this.OooOo;
        manager.OooOOO(event);
        boolean z = this.OooOoO;
        manager.OoooOOO(event, this.OooOoO0, false, z);
    }
}
