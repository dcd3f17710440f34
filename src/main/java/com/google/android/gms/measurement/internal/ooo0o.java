/*
 * Computes a value on the executing thread and publishes it through a shared AtomicReference that
 * doubles as the monitor, setting it while holding that lock.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ooo0o implements Runnable {
    public final AtomicReference OooOo;
    public final zzlj OooOoO0;

    public ooo0o(zzlj owner, AtomicReference reference) {
        OooOo = reference;
        Objects.requireNonNull(owner);
        OooOoO0 = owner;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = OooOo;
        // Holding the reference's lock is required both for notify() and so a waiter sees the
        // stored value once woken.
        synchronized (atomicReference) {
            try {
                oOo000o0 base = OooOoO0;
                // The value comes from OooOo0o().Oooo00O given Oooo0o0().OooOOOo() and
                // zzfy.Ooooo00; if this throws, the finally still notifies with the reference
                // unchanged.
                atomicReference.set(base.OooO00o.OooOo0o().Oooo00O(base.OooO00o.Oooo0o0().OooOOOo(), zzfy.Ooooo00));
            } finally {
                // Wake the thread waiting for the result.
                OooOo.notify();
            }
        }
    }
}
