/*
 * Oooo0_2 subclass whose OooO00o() hook calls Ooooo00().OooO0O0(2000L) on the held zzlj, but only
 * when the manager's OooO00o.OooOOO() check returns true.
 */
package com.google.android.gms.measurement.internal;

public final class oO0OO00 extends Oooo0_2 {
    public final zzlj OooO0o0;

    public oO0OO00(zzlj manager, oO0O000 context) {
        super(context);
        manager.getClass();
        this.OooO0o0 = manager;
    }

    @Override
    public final void OooO00o() {
        zzlj manager = this.OooO0o0;
        if (manager.OooO00o.OooOOO()) {
            manager.Ooooo00().OooO0O0(2000L);
        }
    }
}
