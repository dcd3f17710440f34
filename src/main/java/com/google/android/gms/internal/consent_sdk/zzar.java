/*
 * Factory that creates a new zzaq on each zzb() call from the Application given by its provider.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzar implements zzth {
    public final zztk OooO00o;

    public static zzar OooO00o(zztk provider) {
        return new zzar(provider);
    }

    @Override
    public final Object zzb() {
        return new zzaq((Application) this.OooO00o.zzb());
    }

    public zzar(zztk provider) {
        this.OooO00o = provider;
    }
}
