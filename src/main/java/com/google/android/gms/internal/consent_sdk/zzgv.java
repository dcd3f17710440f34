/*
 * Builder for zzgw, seeded with its default instance; each setter calls OooO0o(), forwards to a
 * static zzgw setter on the held message and returns this.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgv extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgv() {
        super(null);
        throw null;
    }

    public zzgv(zzhb unused) {
        super(zzgw.OooOo0O());
    }

    /**
     * Sets zzgw's zzh (bit 8), whereas OooOO0o sets zze (bit 1), so the two int setters target
     * different fields.
     */
    public final zzgv OooO0oo(int i) {
        OooO0o();
        zzgw.OooOo0o((zzgw) this.OooOoO0, i);
        return this;
    }

    public final zzgv OooOO0(String str) {
        OooO0o();
        zzgw.OooOo((zzgw) this.OooOoO0, str);
        return this;
    }

    public final zzgv OooOO0O(String str) {
        OooO0o();
        zzgw.OooOoO0((zzgw) this.OooOoO0, str);
        return this;
    }

    public final zzgv OooOO0o(int i) {
        OooO0o();
        zzgw.OooOoO((zzgw) this.OooOoO0, i);
        return this;
    }
}
