/*
 * Captures a zzlj owner, a zzjl object, a long and a boolean; run() first passes the zzjl to
 * OooOOO, then calls OoooOOO with it, the long, a fixed true and the boolean.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class ooooO000 implements Runnable {
    public final zzjl OooOo;
    public final long OooOoO0;
    public final boolean OooOoO;
    public final zzlj OooOoOO;

    public ooooO000(zzlj owner, zzjl state, long timestamp, boolean flag) {
        this.OooOo = state;
        this.OooOoO0 = timestamp;
        this.OooOoO = flag;
        Objects.requireNonNull(owner);
        this.OooOoOO = owner;
    }

    @Override
    public final void run() {
        zzlj owner = OooOoOO;
        zzjl state = this.OooOo;
        owner.OooOOO(state);
        boolean flag = this.OooOoO;
        owner.OoooOOO(state, this.OooOoO0, true, flag);
    }
}
