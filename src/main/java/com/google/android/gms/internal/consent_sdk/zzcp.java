/*
 * Supplies a new zzco on each zzb() call, built from the Application that the wrapped provider
 * returns at that moment; OooO00o is a static factory for this provider.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzcp implements zzth {
    public final zztk OooO00o;

    public zzcp(zztk applicationProvider) {
        this.OooO00o = applicationProvider;
    }

    public static zzcp OooO00o(zztk applicationProvider) {
        return new zzcp(applicationProvider);
    }

    @Override
    public final Object zzb() {
        return new zzco((Application) OooO00o.zzb());
    }
}
