/*
 * Factory that creates a new zzam on each zzb() call, using the Application obtained from its
 * single provider.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzan implements zzth {
    public final zztk OooO00o;

    public static zzan OooO00o(zztk provider) {
        return new zzan(provider);
    }

    @Override
    public final Object zzb() {
        return new zzam((Application) OooO00o.zzb());
    }

    public zzan(zztk provider) {
        this.OooO00o = provider;
    }
}
