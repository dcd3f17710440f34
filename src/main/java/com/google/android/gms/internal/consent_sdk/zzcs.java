/*
 * Provides zzcr instances. Each zzb() call fetches the settings, Application and zzco from their
 * providers. The executor comes from zzax.OooO00o(), and debug is off. The executor and debug
 * providers passed to the constructor are not stored.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import java.util.concurrent.Executor;

public final class zzcs implements zzth {
    public final zztk OooO00o;
    public final zztk OooO0O0;
    public final zztk OooO0OO;

    public zzcs(zztk settingsProvider, zztk applicationProvider, zztk executorProvider, zztk eventBuilderProvider, zztk debugProvider) {
        this.OooO00o = settingsProvider;
        this.OooO0O0 = applicationProvider;
        this.OooO0OO = eventBuilderProvider;
    }

    public static zzcs OooO00o(zztk settingsProvider, zztk applicationProvider, zztk executorProvider, zztk eventBuilderProvider, zztk debugProvider) {
        return new zzcs(settingsProvider, applicationProvider, executorProvider, eventBuilderProvider, debugProvider);
    }

    @Override
    public final Object zzb() {
        zzad settings = (zzad) OooO00o.zzb();
        Application application = (Application) OooO0O0.zzb();
        Executor executor = zzax.OooO00o();
        zzco eventBuilder = (zzco) OooO0OO.zzb();
        return new zzcr(settings, application, executor, eventBuilder, Boolean.FALSE.booleanValue());
    }
}
