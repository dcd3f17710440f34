/*
 * Builder for zze; its public constructor ignores the zzgf argument and seeds zzqj with zzge's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgc extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgc() {
        super(null);
        throw null;
    }

    public zzgc(zzgf unused) {
        super(zzge.OooOo0());
    }
}
