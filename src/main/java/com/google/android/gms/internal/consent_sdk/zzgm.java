/*
 * Builder for zzgp; its public constructor ignores the zzgq argument and seeds zzqj with zzgp's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgm extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgm() {
        super(null);
        throw null;
    }

    public zzgm(zzgq unused) {
        super(zzgp.OooOo0());
    }
}
