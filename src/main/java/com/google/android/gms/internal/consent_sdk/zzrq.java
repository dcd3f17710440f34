/*
 * Extends zzrr with methods returning an int, a zzpm and a zzrp, plus one taking a zzpv.
 */
package com.google.android.gms.internal.consent_sdk;

public interface zzrq extends zzrr {

  int zzn();

  void OooO00o(zzpv consentRequest);

  zzpm zzk();

  zzrp zzu();
}
