package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class o00000O0 implements o0OOO0o_2 {
    public static final o00000O0 OooO00o = new o00000O0();

    @Override
    public final Object zza() {
        // Reads zzfy so its static state is loaded first.
        List list = zzfy.OooO00o;
        // The result is cast to int and returned boxed as an Integer.
        return (int) zzpc.Oooo();
    }
}
