/*
 * Shared singleton implementing o0OOO0o_2 whose zza() returns whatever zzqv.OooO00o() yields,
 * boxed as an Object.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzqv;

import java.util.List;

public final class oo0oO0 implements o0OOO0o_2 {
    public static final oo0oO0 OooO00o = new oo0oO0();

    @Override
    public final Object zza() {
        List list = zzfy.OooO00o;
        return zzqv.OooO00o();
    }
}
