/*
 * Runnable that checks whether the expiry time held by a zzl has passed and, if so, passes
 * zzl.OooO0O0 of that holder to zzl.OooO0o0.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

public final class OooO00o_2 implements Runnable {
    public final zzl OooOo;

    public OooO00o_2(zzl expiringIdHolder, zzi expirationListener) {
        this.OooOo = expiringIdHolder;
    }

    @Override
    public final void run() {
        long expirationTime = this.OooOo.OooO00o();
        // An expiry of -1 skips the check. Otherwise the current DefaultClock time must be
        // strictly later than the expiry.
        if (expirationTime != -1 && DefaultClock.OooO0OO().OooO00o() > expirationTime) {
            zzl.OooO0o0(zzl.OooO0O0(this.OooOo));
        }
    }
}
