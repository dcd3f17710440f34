/*
 * Interface in which OooO00o takes a zzbs and returns a zzay, and zzb yields a zzaz.
 */
package com.google.android.gms.internal.consent_sdk;

public interface zzay {
    zzaz zzb();

    zzay OooO00o(zzbs formConfig);
}
