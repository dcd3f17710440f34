/*
 * Supplies the Handler held in zzcz.OooO00o, passing it through zztj.OooO00o before returning it.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

public final class zzav implements zzth {
    public static Handler OooO00o() {
        Handler handler = zzcz.OooO00o;
        zztj.OooO00o(handler);
        return handler;
    }

    @Override
    public final Object zzb() {
        return OooO00o();
    }
}
