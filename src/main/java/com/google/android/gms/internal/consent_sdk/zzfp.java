/*
 * Builder for zzfr: the public constructor ignores its zzfq argument and passes zzfr's default
 * instance to zzqj.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfp extends zzqj implements zzrr {
    // Never called; always throws.
    private zzfp() {
        super(null);
        throw null;
    }

    public zzfp(zzfq unused) {
        super(zzfr.OooOo0());
    }
}
