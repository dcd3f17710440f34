package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzqp;

import java.util.List;

public final class o0OO000o implements o0OOO0o_2 {
    public static final o0OO000o OooO00o = new o0OO000o();

    @Override
    public final Object zza() {
        // Reads zzfy so its static state is loaded first.
        List list = zzfy.OooO00o;
        // The result is returned as is, with no int cast, unlike its siblings.
        return zzqp.OooO0o0();
    }
}
