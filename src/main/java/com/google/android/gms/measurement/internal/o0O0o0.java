package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzqp;

import java.util.List;

public final class o0O0o0 implements o0OOO0o_2 {
    public static final o0O0o0 OooO00o = new o0O0o0();

    @Override
    public final Object zza() {
        // Reads zzfy so its static state is loaded first.
        List list = zzfy.OooO00o;
        // The value is read fresh on every call, and nothing is cached here.
        return zzqp.OooO0OO();
    }
}
