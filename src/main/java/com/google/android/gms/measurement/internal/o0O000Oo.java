package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class o0O000Oo implements o0OOO0o_2 {
    public static final o0O000Oo OooO00o = new o0O000Oo();

    @Override
    public final Object zza() {
        // Reads zzfy so its static state is loaded first.
        List list = zzfy.OooO00o;
        // The result is cast to int and returned boxed as an Integer.
        return (int) zzpc.o00oO0O();
    }
}
