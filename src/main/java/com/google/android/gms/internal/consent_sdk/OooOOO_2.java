/*
 * Holds the shared zzav instance passed as the main handler module.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class OooOOO_2 {
    public static final zzav OooO00o = new zzav();
}
