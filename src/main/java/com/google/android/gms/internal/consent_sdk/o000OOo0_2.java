/*
 * Holds one shared zzrj built from the STRING and INT64 kinds of zzsz, each paired with a literal
 * value.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class o000OOo0_2 {
    public static final zzrj OooO00o = zzrj.OooO0Oo(zzsz.STRING, "", zzsz.INT64, 0L);
}
