package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Runnable that, when run, calls the given dismissal listener with a zzg error of code 3 and the
 * message "No valid response received yet.".
 */
public final class zzbk implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener OooOo;

    public zzbk(ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.OooOo = onConsentFormDismissedListener;
    }

    @Override
    public final void run() {
        // zza() supplies the public FormError that the listener receives.
        FormError formError = new zzg(3, "No valid response received yet.").zza();
        this.OooOo.onConsentFormDismissed(formError);
    }
}
