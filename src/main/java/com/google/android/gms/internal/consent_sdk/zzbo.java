/*
 * Opens a form as soon as loading succeeds. The form is shown on the activity and dismiss listener
 * given to the constructor. The form passed to the callback is not kept.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/** Shows a form when it has loaded. */
public final class zzbo implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
  public final Activity OooO00o;
  public final ConsentForm.OnConsentFormDismissedListener OooO0O0;

  public zzbo(
      final Activity activity, final ConsentForm.OnConsentFormDismissedListener dismissListener) {
    this.OooO00o = activity;
    this.OooO0O0 = dismissListener;
  }

  @Override
  public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {
    // The same activity and listener are used for every form this instance receives.
    consentForm.show(this.OooO00o, this.OooO0O0);
  }
}
