/*
 * Builder for zzfv; its public constructor ignores the zzfu argument and seeds zzqj with zzfv's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfs extends zzqj implements zzrr {
    // Never called; always throws.
    private zzfs() {
        super(null);
        throw null;
    }

    public zzfs(zzfu unused) {
        super(zzfv.OooOo0());
    }
}
