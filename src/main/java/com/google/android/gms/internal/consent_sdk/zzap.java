/*
 * Factory that builds a zzao on each zzb() call, from the application, state store and reporter
 * supplied by its providers plus the background executor from zzax.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import java.util.concurrent.Executor;

public final class zzap implements zzth {
    public final zztk OooO00o;
    public final zztk OooO0OO;
    public final zztk OooO0O0;

    public static zzap OooO0O0(zztk provider, zztk provider2, zztk provider3, zztk provider4) {
        return new zzap(provider, provider2, provider3, provider4);
    }

    @Override
    public final zzao zzb() {
        // Each call asks the providers again, so whether instances are shared depends on the
        // providers themselves.
        Application application = (Application) this.OooO00o.zzb();
        zzaq consentStateStore = (zzaq) this.OooO0O0.zzb();
        zzl statusReporter = (zzl) this.OooO0OO.zzb();
        Executor backgroundExecutor = zzax.OooO00o();
        return new zzao(application, consentStateStore, statusReporter, backgroundExecutor);
    }

    public zzap(zztk provider, zztk provider2, zztk provider3, zztk provider4) {
        this.OooO00o = provider;
        this.OooO0O0 = provider2;
        this.OooO0OO = provider3;
    }
}
