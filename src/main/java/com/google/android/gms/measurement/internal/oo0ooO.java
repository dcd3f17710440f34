/*
 * Shared singleton implementing o0OOO0o_2; zza() casts the result of zzpc.Oooo0oo() to int, so
 * callers always receive a boxed Integer.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class oo0ooO implements o0OOO0o_2 {
    public static final oo0ooO OooO00o = new oo0ooO();

    @Override
    public final Object zza() {
        List list = zzfy.OooO00o;
        return (int) zzpc.Oooo0oo();
    }
}
