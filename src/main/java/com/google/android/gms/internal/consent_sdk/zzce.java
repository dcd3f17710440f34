/*
 * Each zzb() call builds a new Oooo0_2 from eight arguments. Six come from the stored providers,
 * and the main handler and executor come from zzav.OooO00o() and zzax.OooO00o(). The constructor
 * takes these positionally, so reordering the arguments below changes which value each parameter
 * receives.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class zzce implements zzth {
  /**
   * The field names give no hint of their role, so these comments map each one to its source: this
   * field holds the application provider.
   */
  public final zztk OooO00o;
  /**
   * This field supplies the zzbz context wrapper.
   */
  public final zztk OooO0O0;
  /**
   * This field supplies the zze storage; it is the fifth constructor argument.
   */
  public final zztk OooO0OO;
  /**
   * This field must itself be a zzap, because it is cast directly instead of its result.
   */
  public final zztk OooO0Oo;
  /**
   * This field supplies the zzbe loader.
   */
  public final zztk OooO0o0;
  /**
   * This field supplies the zzaq dependencies.
   */
  public final zztk OooO0o;

  public zzce(
      final zztk applicationProvider,
      final zztk activityContextWrapperProvider,
      final zztk unusedProvider1,
      final zztk unusedProvider2,
      final zztk consentStorageProvider,
      final zztk webFactoryProvider,
      final zztk formLoaderProvider,
      final zztk dependenciesProvider) {
    this.OooO00o = applicationProvider;
    this.OooO0O0 = activityContextWrapperProvider;
    this.OooO0OO = consentStorageProvider;
    this.OooO0Oo = webFactoryProvider;
    this.OooO0o0 = formLoaderProvider;
    this.OooO0o = dependenciesProvider;
  }

  public static zzce OooO0O0(
      final zztk applicationProvider,
      final zztk activityContextWrapperProvider,
      final zztk unusedProvider1,
      final zztk unusedProvider2,
      final zztk consentStorageProvider,
      final zztk webFactoryProvider,
      final zztk formLoaderProvider,
      final zztk dependenciesProvider) {
    return new zzce(
        applicationProvider,
        activityContextWrapperProvider,
        unusedProvider1,
        unusedProvider2,
        consentStorageProvider,
        webFactoryProvider,
        formLoaderProvider,
        dependenciesProvider);
  }

  @Override
  public final Oooo0_2 zzb() {
    final Application application = (Application) this.OooO00o.zzb();
    final zzbz activityContextWrapper = (zzbz) this.OooO0O0.zzb();
    final Handler mainHandler = zzav.OooO00o();
    final Executor backgroundExecutor = zzax.OooO00o();
    final zze consentStorage = (zze) this.OooO0OO.zzb();
    // Unlike the other providers, this one is cast before zzb() is called, so a different zztk
    // implementation throws ClassCastException.
    final zzao webFactory = ((zzap) this.OooO0Oo).zzb();
    final zzbe formLoader = (zzbe) this.OooO0o0.zzb();
    final zzaq dependencies = (zzaq) this.OooO0o.zzb();
    return new Oooo0_2(
        application,
        activityContextWrapper,
        mainHandler,
        backgroundExecutor,
        consentStorage,
        webFactory,
        formLoader,
        dependencies);
  }
}
