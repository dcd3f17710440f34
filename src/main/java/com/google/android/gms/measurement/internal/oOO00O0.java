/*
 * Runnable that passes the stored Boolean, together with a fixed true, to o000oOoO on the zzlj
 * manager whenever the task runs.
 */
package com.google.android.gms.measurement.internal;

public final class oOO00O0 implements Runnable {
    public final Boolean OooOo;
    public final zzlj OooOoO0;

    public oOO00O0(zzlj manager, Boolean flag) {
        this.OooOo = flag;
        manager.getClass();
        this.OooOoO0 = manager;
    }

    @Override
    public final void run() {
        this.OooOoO0.o000oOoO(this.OooOo, true);
    }
}
