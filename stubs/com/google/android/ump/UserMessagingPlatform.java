// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, not served
// here). It answers as the SDK does for a user who needs no consent form: an update succeeds (on
// the main thread, as the SDK's does) and no form is shown, so the dismissed-listener hears a
// null error at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = (activity, params, onSuccess, onFailure) ->
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
