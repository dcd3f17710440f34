/*
 * Builder for zzgg; its public constructor ignores the zzgf argument and seeds zzqj with zzgg's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfz extends zzqj implements zzrr {
    // Never called; always throws.
    private zzfz() {
        super(null);
        throw null;
    }

    public zzfz(zzgf unused) {
        super(zzgg.OooOo0());
    }
}
