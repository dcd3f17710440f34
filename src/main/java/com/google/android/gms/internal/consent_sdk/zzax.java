/*
 * Supplies the Executor held in zzcz.OooO0O0, passing it through zztj.OooO00o before returning it.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class zzax implements zzth {
    public static Executor OooO00o() {
        Executor executor = zzcz.OooO0O0;
        zztj.OooO00o(executor);
        return executor;
    }

    @Override
    public final Object zzb() {
        return OooO00o();
    }
}
