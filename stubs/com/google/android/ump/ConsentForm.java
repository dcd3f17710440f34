// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, not served here): only
// the listener that hears a form closed, or that none was needed.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
