package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Runnable that, when run, calls the given dismissal listener with a zzg error of code 3 and the
 * message "Privacy options form is not required.".
 */
public final class zzbl implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener OooOo;

    public zzbl(ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.OooOo = onConsentFormDismissedListener;
    }

    @Override
    public final void run() {
        // zza() supplies the public FormError that the listener receives.
        FormError formError = new zzg(3, "Privacy options form is not required.").zza();
        this.OooOo.onConsentFormDismissed(formError);
    }
}
