/*
 * Adapter that implements both UMP consent form load listeners in one object. It forwards a
 * success to the stored success listener and a failure to the stored failure listener.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class OooOo_2 implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener OooO0O0;
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener OooO00o;

    /**
     * Both listeners are kept as given, so the same objects receive every later callback.
     */
    public OooOo_2(UserMessagingPlatform.OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener onConsentFormLoadFailureListener, zzbd listenerMarker) {
        this.OooO00o = onConsentFormLoadSuccessListener;
        this.OooO0O0 = onConsentFormLoadFailureListener;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        this.OooO0O0.onConsentFormLoadFailure(formError);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        this.OooO00o.onConsentFormLoadSuccess(consentForm);
    }
}
