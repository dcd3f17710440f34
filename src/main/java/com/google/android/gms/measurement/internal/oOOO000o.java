/*
 * Runnable that passes the shared status reference and a value built from SGTM_CLIENT to a
 * storage-component method.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class oOOO000o implements Runnable {
    public final zzlj OooOo;
    public final AtomicReference OooOoO0;

    public oOOO000o(zzlj owner, AtomicReference statusRef) {
        this.OooOo = owner;
        this.OooOoO0 = statusRef;
    }

    @Override
    public final void run() {
        this.OooOo.OooO00o.Oooo0O0().OoooooO(this.OooOoO0, zzoo.OoooOo0(zzls.SGTM_CLIENT));
    }
}
