/*
 * Runs the consent flow through Google's User Messaging Platform. requestConsent first asks for a
 * consent-info update; on success it loads the consent form and shows it if one is required. Both
 * the success and failure paths end in a single ConsentCallback.onComplete call, and failures
 * carry a FormError. One shared instance holds the ConsentInformation.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public interface ConsentCallback {
        void onComplete(FormError formError);
    }

    public static void notifyFailure(ConsentCallback consentCallback, FormError formError) {
        consentCallback.onComplete(formError);
    }

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Creates the instance lazily on the first call; once it exists, any Context passed later is
     * ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public void requestConsent(Activity activity, ConsentCallback consentCallback) {
        // The debug settings are built with no options set. Success hands off to showConsentForm,
        // and failure goes to ConsentFailureListener.
        this.consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().setConsentDebugSettings(new ConsentDebugSettings.Builder(activity).build()).build(), () -> showConsentForm(activity, consentCallback), new ConsentFailureListener(consentCallback));
    }

    public final void showConsentForm(Activity activity, ConsentCallback consentCallback) {
        loadAndShowConsentForm(activity, consentCallback);
    }

    public final void loadAndShowConsentForm(Activity activity, ConsentCallback consentCallback) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> consentCallback.onComplete(formError));
    }
}
