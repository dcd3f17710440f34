package com.google.android.gms.internal.measurement;

// Applies a value to a copy of the base builder under a fixed key.
public final class OooOo00 implements OooOo_2 {
    public final zzg OooO00o;
    public final String OooO0O0;

    public OooOo00(zzg base, String key) {
        this.OooO00o = base;
        this.OooO0O0 = key;
    }

    @Override
    public final zzg OooO00o(zzao value) {
        // Copying first leaves the shared base untouched, so each call returns its own builder.
        zzg copy = this.OooO00o.OooO0OO();
        copy.OooO0o(this.OooO0O0, value);
        return copy;
    }
}
