/*
 * Builder for zzgt, seeded with zzgt's default instance. Each of its two setters calls OooO0o(),
 * writes a string into the held message and returns this for chaining.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgs extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgs() {
        super(null);
        throw null;
    }

    public zzgs(zzhb unused) {
        super(zzgt.OooOo0O());
    }

    public final zzgs OooO0oo(String str) {
        OooO0o();
        zzgt.OooOo0o((zzgt) this.OooOoO0, str);
        return this;
    }

    public final zzgs OooOO0(String str) {
        OooO0o();
        zzgt.OooOo((zzgt) this.OooOoO0, str);
        return this;
    }
}
