/*
 * Holds one shared static zzaf instance, created when the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class OooO0O0_2 {
    public static final zzaf OooO00o = new zzaf();
}
