/*
 * Builder for zzgb; its public constructor ignores the zzgf argument and seeds zzqj with zzgb's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzga extends zzqj implements zzrr {
    // Never called; always throws.
    private zzga() {
        super(null);
        throw null;
    }

    public zzga(zzgf unused) {
        super(zzgb.OooOo0());
    }
}
