package com.google.android.gms.internal.measurement;

// Applies a value to the base builder itself under a fixed key.
public final class Oooo000_2 implements OooOo_2 {
    public final zzg OooO00o;
    public final String OooO0O0;

    public Oooo000_2(zzg base, String key) {
        this.OooO00o = base;
        this.OooO0O0 = key;
    }

    @Override
    public final zzg OooO00o(zzao value) {
        // No copy here: every call changes and returns the same base builder, so values pile up.
        zzg target = this.OooO00o;
        target.OooO0o(this.OooO0O0, value);
        return target;
    }
}
