/*
 * Holds a volatile, replaceable zzj instance that starts as an AdsIdentifierProvider, alongside
 * two static methods with empty bodies.
 */
package com.google.android.gms.internal.ads_identifier;

import app.identifier.AdsIdentifierProvider;

public final class zzk {
    public static volatile zzj OooO00o = new AdsIdentifierProvider();

    public static void OooO00o() {
    }

    public static void OooO0O0(int i) {
    }
}
