/*
 * Builder for zzfy; its public constructor ignores the zzfx argument and seeds zzqj with zzfy's
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfw extends zzqj implements zzrr {
    // Never called; always throws.
    private zzfw() {
        super(null);
        throw null;
    }

    public zzfw(zzfx unused) {
        super(zzfy.OooOo0());
    }
}
