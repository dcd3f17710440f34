/*
 * Singleton supplier that on each call boxes zzqg.OooO00o() into a new Boolean.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzqg;

public final class o0OO0O0 implements o0OOO0o_2 {
    public static final o0OO0O0 OooO00o = new o0OO0O0();

    @Override
    public final Object zza() {
        return new Boolean(zzqg.OooO00o());
    }
}
