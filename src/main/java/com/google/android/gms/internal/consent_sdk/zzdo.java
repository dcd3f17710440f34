/*
 * Splits character sequences on a single character. OooO00o wraps the character in an o00Oo0_2
 * matcher held by zzdk. OooO0O0 returns an o0ooOOo_2 Iterable over the input. OooO0OO creates the
 * o00oO0o_2 iterator that uses that matcher.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Iterator;

public final class zzdo {
    public final zzdk OooO00o;

    public zzdo(zzdk config) {
        zzdh defaultMatcher = oo000o_2.OooO0O0;
        this.OooO00o = config;
    }

    public static zzdo OooO00o(char c) {
        return new zzdo(new zzdk(new o00Oo0_2(c)));
    }

    public final Iterable OooO0O0(CharSequence charSequence) {
        return new o0ooOOo_2(this, charSequence);
    }

    public static Iterator OooO0OO(zzdo splitter, CharSequence charSequence) {
        return new o00oO0o_2(splitter, charSequence, splitter.OooO00o.OooO00o);
    }
}
