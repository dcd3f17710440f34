/*
 * Turns a failed consent-info update from Google's User Messaging Platform into a call to the
 * shared ConsentCallback, so the failure path also ends in onComplete with the FormError.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentFailureListener(ConsentManager.ConsentCallback consentCallback) {
        this.callback = consentCallback;
    }

    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager.notifyFailure(this.callback, formError);
    }
}
