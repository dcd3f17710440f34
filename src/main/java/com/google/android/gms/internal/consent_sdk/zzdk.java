package com.google.android.gms.internal.consent_sdk;

/**
 * Holds the zzdh matcher that zzdo passes to its iterators.
 */
public final class zzdk {
    public final zzdh OooO00o;

    public zzdk(zzdh matcher) {
        this.OooO00o = matcher;
    }
}
