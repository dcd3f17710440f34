/*
 * Factory that builds a new zzbe on each zzb() call. It resolves six of its seven providers to get
 * the application and the zzad, zzbz, zzaq, zzbs and zzcr values.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzbf implements zzth {
    public final zztk OooO00o;
    public final zztk OooO0Oo;
    public final zztk OooO0oO;
    public final zztk OooO0o;
    public final zztk OooO0OO;
    public final zztk OooO0O0;
    public final zztk OooO0o0;

    public static zzbf OooO00o(zztk provider, zztk provider2, zztk provider3, zztk provider4, zztk provider5, zztk provider6, zztk provider7) {
        return new zzbf(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object zzb() {
        Application application = (Application) this.OooO00o.zzb();
        zzad configStore = (zzad) this.OooO0O0.zzb();
        zzbz activityContextWrapper = (zzbz) this.OooO0OO.zzb();
        zzaq consentDependencies = (zzaq) this.OooO0Oo.zzb();
        zzbs formConfig = (zzbs) this.OooO0o0.zzb();
        zzcr metricsReporter = (zzcr) this.OooO0oO.zzb();
        // This provider is passed on unresolved, so zzbe gets its value only when it calls zzb()
        // on it, not at construction.
        zztk provider = this.OooO0o;
        return new zzbe(application, configStore, activityContextWrapper, consentDependencies, formConfig, provider, metricsReporter);
    }

    /**
     * Arguments are stored in order, the first into OooO00o through the seventh into OooO0oO, so
     * callers of OooO00o must pass them in that same order.
     */
    public zzbf(zztk provider, zztk provider2, zztk provider3, zztk provider4, zztk provider5, zztk provider6, zztk provider7) {
        this.OooO00o = provider;
        this.OooO0O0 = provider2;
        this.OooO0OO = provider3;
        this.OooO0Oo = provider4;
        this.OooO0o0 = provider5;
        this.OooO0o = provider6;
        this.OooO0oO = provider7;
    }
}
