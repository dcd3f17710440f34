/*
 * Singleton supplier that on each call boxes zzqs.OooO00o() into a new Boolean.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzqs;

public final class o0OO0o00 implements o0OOO0o_2 {
    public static final o0OO0o00 OooO00o = new o0OO0o00();

    @Override
    public final Object zza() {
        return new Boolean(zzqs.OooO00o());
    }
}
