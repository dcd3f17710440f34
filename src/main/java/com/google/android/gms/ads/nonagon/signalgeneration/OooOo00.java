/*
 * Function that casts each input to String and returns zzap.o00Ooo0O applied to the stored Uri and
 * that string.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzgub;

public final class OooOo00 implements zzgub {

    public final Uri OooO00o;

    public OooOo00(zzap owner, Uri uri) {
        this.OooO00o = uri;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a String throws ClassCastException here.
        return zzap.o00Ooo0O(OooO00o, (String) obj);
    }
}
