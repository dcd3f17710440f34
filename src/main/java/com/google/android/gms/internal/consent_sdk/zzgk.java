/*
 * Builder for zzgr; its public constructor ignores the zzgq argument and seeds zzqj with zzgr's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgk extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgk() {
        super(null);
        throw null;
    }

    public zzgk(zzgq unused) {
        super(zzgr.OooOo0());
    }
}
