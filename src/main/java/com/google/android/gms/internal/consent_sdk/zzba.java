package com.google.android.gms.internal.consent_sdk;

/**
 * Runnable that reports a zzg error with code 4 and the message "Web view timed out." to the given
 * zzbe's OooOO0.
 */
public final class zzba implements Runnable {
    public final zzbe OooOo;

    public zzba(zzbe consentFormLoader) {
        this.OooOo = consentFormLoader;
    }

    @Override
    public final void run() {
        zzg formException = new zzg(4, "Web view timed out.");
        this.OooOo.OooOO0(formException);
    }
}
