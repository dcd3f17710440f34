package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class oOO00O implements o0OOO0o_2 {
    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final oOO00O OooO00o = new oOO00O();

    @Override
    public final Object zza() {
        // touches zzfy so its static state is initialized first
        List list = zzfy.OooO00o;
        return zzpc.OoooOO0();
    }
}
