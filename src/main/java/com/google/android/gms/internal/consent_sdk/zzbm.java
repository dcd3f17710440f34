package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

/** Tells the dismiss listener that the privacy options form is still loading. */
public final class zzbm implements Runnable {
  public final ConsentForm.OnConsentFormDismissedListener OooOo;

  public zzbm(final ConsentForm.OnConsentFormDismissedListener dismissListener) {
    this.OooOo = dismissListener;
  }

  @Override
  public final void run() {
    // The listener gets this message instead of a form being shown; the caller posts this
    // runnable, so the callback arrives later, not inline.
    this.OooOo.onConsentFormDismissed(
        new zzg(3, "Privacy options form is being loading. Please try again later.")
            .zza());
  }
}
