/*
 * Holds the shared zzax instance used as the executor module by both components.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class OooOOOO_2 {
    public static final zzax OooO00o = new zzax();
}
