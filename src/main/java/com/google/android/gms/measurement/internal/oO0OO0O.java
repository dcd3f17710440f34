/*
 * Runnable that resets the manager's stored analytics data and logs "Resetting analytics data
 * (FE)" first. It clears storage through OooOoO() and Oooo0o0(), then rewrites the OooOo()
 * preference fields: the captured time goes into OooO0o, and the other fields are set to null or
 * 0L. Finally it stores the inverted OooO0oO() result on the manager and passes a fresh
 * AtomicReference to Oooo0O0().OooOOOo().
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class oO0OO0O implements Runnable {
    public final long OooOo;
    public final zzlj OooOoO0;

    public oO0OO0O(zzlj manager, long time) {
        this.OooOo = time;
        manager.getClass();
        this.OooOoO0 = manager;
    }

    @Override
    public final void run() {
        zzlj manager = this.OooOoO0;
        manager.OooO0oO();
        manager.OooO();
        zzic runtime = manager.OooO00o;
        runtime.OooO00o().OooOo0().OooO00o("Resetting analytics data (FE)");
        zzic runtime2 = manager.OooO00o;
        zzoc storage = runtime2.OooOoO();
        storage.OooO0oO();
        storage.OooO0o.OooO0OO();
        runtime2.Oooo0o0().OooOOOO();
        // Read once before the preference writes, so prefs.OooOo and manager.OooOOoo get the same
        // value.
        boolean isDisabled = !manager.OooO00o.OooO0oO();
        ooo0Oo0 prefs = runtime.OooOo();
        long time = this.OooOo;
        prefs.OooO0o.OooO0O0(time);
        zzic runtime3 = prefs.OooO00o;
        // prefs.OooOo0o is nulled only when the value read through runtime3.OooOo() is non-empty;
        // a null or empty value skips the write.
        if (!TextUtils.isEmpty(runtime3.OooOo().OooOo0o.OooO00o())) {
            prefs.OooOo0o.OooO0O0(null);
        }
        prefs.OooOOo0.OooO0O0(0L);
        prefs.OooOOo.OooO0O0(0L);
        if (!runtime3.OooOo0o().Oooo0OO()) {
            prefs.OooOo(isDisabled);
        }
        prefs.OooOo.OooO0O0(null);
        prefs.OooOoO0.OooO0O0(0L);
        prefs.OooOoO.OooO0O0(null);
        runtime2.Oooo0O0().OooOOOO();
        runtime2.OooOoO().OooO0o0.OooO00o();
        manager.OooOOoo = isDisabled;
        runtime2.Oooo0O0().OooOOOo(new AtomicReference());
    }
}
