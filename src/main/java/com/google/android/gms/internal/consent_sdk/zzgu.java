/*
 * Builder for zzhc, seeded with zzhc's default instance. It offers two string setters and four
 * setters that store a zzgt, zzgw, zzha or zzgy. Each calls OooO0o(), forwards to a static zzhc
 * method with the held message and returns this.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgu extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgu() {
        super(null);
        throw null;
    }

    public zzgu(zzhb unused) {
        super(zzhc.OooOo0O());
    }

    public final zzgu OooO0oo(String str) {
        OooO0o();
        zzhc.OooOo0o((zzhc) this.OooOoO0, str);
        return this;
    }

    public final zzgu OooOO0(String str) {
        OooO0o();
        zzhc.OooOo((zzhc) this.OooOoO0, str);
        return this;
    }

    public final zzgu OooOO0O(zzgt value) {
        OooO0o();
        zzhc.OooOoO0((zzhc) this.OooOoO0, value);
        return this;
    }

    public final zzgu OooOO0o(zzgw value) {
        OooO0o();
        zzhc.OooOoO((zzhc) this.OooOoO0, value);
        return this;
    }

    /**
     * Method names do not follow field order: OooOOO stores the zzha value, while OooOOO0 stores
     * the zzgy value.
     */
    public final zzgu OooOOO(zzha value) {
        OooO0o();
        zzhc.OooOoo0((zzhc) this.OooOoO0, value);
        return this;
    }

    public final zzgu OooOOO0(zzgy value) {
        OooO0o();
        zzhc.OooOoOO((zzhc) this.OooOoO0, value);
        return this;
    }
}
