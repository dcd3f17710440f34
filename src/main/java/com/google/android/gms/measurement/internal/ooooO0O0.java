/*
 * On run(), calls OooOOOO on the owner's Oooo0o0() object only when its OooOo0o accepts the stored
 * key; otherwise nothing happens.
 */
package com.google.android.gms.measurement.internal;

public final class ooooO0O0 implements Runnable {
    public final zzlj OooOo;
    public final String OooOoO0;

    public ooooO0O0(zzlj owner, String key) {
        this.OooOo = owner;
        this.OooOoO0 = key;
    }

    @Override
    public final void run() {
        zzic runtime = OooOo.OooO00o;
        if (runtime.Oooo0o0().OooOo0o(this.OooOoO0)) {
            runtime.Oooo0o0().OooOOOO();
        }
    }
}
