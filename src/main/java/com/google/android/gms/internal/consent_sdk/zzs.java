package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

/** Passes an error to a {@link ConsentInformation.OnConsentInfoUpdateFailureListener}. */
public final class zzs implements Runnable {

  /** Creates a new {@link zzs}. */
  public zzs(
      ConsentInformation.OnConsentInfoUpdateFailureListener failureListener, zzg consentInfo) {
    this.OooOo = failureListener;
    this.OooOoO0 = consentInfo;
  }

  @Override
  public final void run() {
    OooOo.onConsentInfoUpdateFailure(OooOoO0.zza());
  }

  public final ConsentInformation.OnConsentInfoUpdateFailureListener OooOo;
  public final zzg OooOoO0;
}
