/*
 * Builder for zzha, seeded with zzha's default instance. Its one setter calls OooO0o(), then
 * writes a string into the held message through zzha.OooOo0o and returns this.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgz extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgz() {
        super(null);
        throw null;
    }

    public zzgz(zzhb unused) {
        super(zzha.OooOo0O());
    }

    public final zzgz OooO0oo(String str) {
        OooO0o();
        zzha.OooOo0o((zzha) this.OooOoO0, "4.0.0");
        return this;
    }
}
