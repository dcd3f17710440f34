/*
 * Runnable that stores in the shared AtomicReference the result of OooOo0o().OooOoo, called with
 * Oooo0o0().OooOOOo() and zzfy.OooooO0. It then wakes one thread waiting on that reference.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class oOO000 implements Runnable {
    public final AtomicReference OooOo;
    public final zzlj OooOoO0;

    public oOO000(zzlj manager, AtomicReference reference) {
        this.OooOo = reference;
        manager.getClass();
        this.OooOoO0 = manager;
    }

    @Override
    public final void run() {
        synchronized (this.OooOo) {
            try {
                oOo000o0 base = this.OooOoO0;
                this.OooOo.set(base.OooO00o.OooOo0o().OooOoo(base.OooO00o.Oooo0o0().OooOOOo(), zzfy.OooooO0));
            } finally {
                // The notify sits in finally, so a waiter is released even when the lookup throws;
                // in that case the reference keeps its previous value.
                this.OooOo.notify();
            }
        }
    }
}
