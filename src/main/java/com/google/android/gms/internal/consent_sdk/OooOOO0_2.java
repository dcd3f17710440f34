/*
 * Holds one shared static zzat instance, passed to zzcs by the component.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class OooOOO0_2 {
    public static final zzat OooO00o = new zzat();
}
