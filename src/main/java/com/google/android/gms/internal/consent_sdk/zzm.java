/*
 * Factory that builds a zzl from an Application and a zzam, each pulled from its own zztk provider
 * on every zzb call. OooO00o is a static shortcut for the constructor.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzm implements zzth {
    public final zztk OooO00o;
    public final zztk OooO0O0;

    public zzm(zztk applicationProvider,
               zztk settingsProvider) {
        this.OooO00o = applicationProvider;
        this.OooO0O0 = settingsProvider;
    }

    public static zzm OooO00o(zztk applicationProvider,
                              zztk settingsProvider) {
        return new zzm(applicationProvider, settingsProvider);
    }

    @Override
    public final Object zzb() {
        // The casts throw ClassCastException if a provider yields another type. Each call makes a
        // new zzl and asks both providers again instead of reusing earlier values.
        Application application = (Application) OooO00o.zzb();
        zzam firebaseAnalyticsBridge = (zzam) OooO0O0.zzb();
        return new zzl(application, firebaseAnalyticsBridge);
    }
}
