/*
 * Builder for zzgj; its public constructor ignores the zzgi argument and seeds zzqj with zzgj's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgh extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgh() {
        super(null);
        throw null;
    }

    public zzgh(zzgi unused) {
        super(zzgj.OooOo0());
    }
}
