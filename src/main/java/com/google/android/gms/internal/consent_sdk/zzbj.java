package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Runnable that, when run, calls the given dismissal listener with a zzg error of code 1 and the
 * message "No consentInformation.".
 */
public final class zzbj implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener OooOo;

    public zzbj(ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.OooOo = onConsentFormDismissedListener;
    }

    @Override
    public final void run() {
        // zza() supplies the public FormError that the listener receives.
        FormError formError = new zzg(1, "No consentInformation.").zza();
        this.OooOo.onConsentFormDismissed(formError);
    }
}
