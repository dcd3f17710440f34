/*
 * Builder for zzgy, seeded with zzgy's default instance. Its string, long and int setters each
 * call OooO0o(), forward to a static zzgy setter on the held message and return this.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgx extends zzqj implements zzrr {
    // Never called; always throws.
    private zzgx() {
        super(null);
        throw null;
    }

    public zzgx(zzhb unused) {
        super(zzgy.OooOo0O());
    }

    public final zzgx OooO0oo(String str) {
        OooO0o();
        zzgy.OooOo0o((zzgy) this.OooOoO0, str);
        return this;
    }

    public final zzgx OooOO0(long j) {
        OooO0o();
        zzgy.OooOo((zzgy) this.OooOoO0, j);
        return this;
    }

    /**
     * The int goes through zzgy.OooOoO0, which stores it reduced by 2.
     */
    public final zzgx OooOO0O(int i) {
        OooO0o();
        zzgy.OooOoO0((zzgy) this.OooOoO0, i);
        return this;
    }
}
