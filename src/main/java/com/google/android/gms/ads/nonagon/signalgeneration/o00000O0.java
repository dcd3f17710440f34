/*
 * Deferred task that, when run, passes the stored zzeao, a null argument, the string and the pair
 * array to zzv.OooO00o.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeao;

public final class o00000O0 implements Runnable {

    public final zzeao OooOo;
    public final String OooOoO0;
    public final Pair[] OooOoO;

    public o00000O0(zzeao service, zzeae source, String str, Pair[] pairArr) {
        this.OooOo = service;
        this.OooOoO0 = str;
        this.OooOoO = pairArr;
    }

    @Override
    public final void run() {
        // The array reference is passed on as stored, so changes made to its elements before run
        // are seen.
        String str = this.OooOoO0;
        Pair[] pairArr = this.OooOoO;
        zzv.OooO00o(OooOo, null, str, pairArr);
    }
}
