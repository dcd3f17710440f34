package com.google.android.gms.measurement.internal;

import java.util.List;

public final class o0O0oo00 implements o0OOO0o_2 {
    public static final o0O0oo00 OooO00o = new o0O0oo00();

    @Override
    public final Object zza() {
        // Reads zzfy so its static state is loaded first.
        List list = zzfy.OooO00o;
        // The value is read fresh on every call, and nothing is cached here.
        return com.google.android.gms.internal.measurement.zzpl.OooO0O0();
    }
}
