/*
 * Runnable that passes the shared AtomicReference, null and the stored strings OooOoO0 and OooOoO
 * to OooooO0 on the manager's OooO00o.Oooo0O0() object.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class oO0oO000 implements Runnable {
    public final AtomicReference OooOo;
    public final String OooOoO0;
    public final String OooOoO;
    public final zzlj OooOoOO;

    public oO0oO000(zzlj measurementManager, AtomicReference atomicReference, String str, String str2, String str3) {
        this.OooOo = atomicReference;
        this.OooOoO0 = str2;
        this.OooOoO = str3;
        measurementManager.getClass();
        this.OooOoOO = measurementManager;
    }

    @Override
    public final void run() {
        String str = this.OooOoO0;
        this.OooOoOO.OooO00o.Oooo0O0().OooooO0(this.OooOo, null, str, this.OooOoO);
    }
}
