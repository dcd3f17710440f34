/*
 * When run, reads a Bundle from a stored value on the owner's component and passes it, together
 * with the caller's AtomicReference, to a storage-component method.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class oOO0O0O implements Runnable {
    public final zzlj OooOo;
    public final AtomicReference OooOoO0;

    public oOO0O0O(zzlj owner, AtomicReference resultRef) {
        this.OooOo = owner;
        this.OooOoO0 = resultRef;
    }

    @Override
    public final void run() {
        Bundle bundle = this.OooOo.OooO00o.OooOo().OooOOOO.OooO00o();
        this.OooOo.OooO00o.Oooo0O0().Oooooo(this.OooOoO0, bundle);
    }
}
