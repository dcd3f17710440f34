/*
 * Singleton supplier that on each call boxes zzre.OooO00o() into a new Boolean.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzre;

public final class o0OO0o implements o0OOO0o_2 {
    public static final o0OO0o OooO00o = new o0OO0o();

    @Override
    public final Object zza() {
        return new Boolean(zzre.OooO00o());
    }
}
