package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * A provider that creates a {@link o0OO00o0}.
 */
public final class zzx implements zzth {

  /**
   * Creates a new provider from the given providers. The third and fourth providers are not used;
   * the handler and executor come from {@link zzav} and {@link zzax}.
   */
  public static zzx OooO0O0(zztk app, zztk config,
      zztk schedulers, zztk executor, zztk storageProvider,
      zztk networkProvider, zztk infoSource, zztk debugProvider,
      zztk eventProvider, zztk clockProvider) {
    return new zzx(app, config, schedulers, executor, storageProvider,
        networkProvider, infoSource, debugProvider, eventProvider, clockProvider);
  }

  public final zztk OooO00o;

  public final zztk OooO0O0;

  public final zztk OooO0OO;

  public final zztk OooO0Oo;

  public final zztk OooO0o0;

  public final zztk OooO0o;

  public final zztk OooO0oO;

  public final zztk OooO0oo;

  public zzx(zztk app, zztk config,
      zztk schedulers, zztk executor, zztk storageProvider,
      zztk networkProvider, zztk infoSource, zztk debugProvider,
      zztk eventProvider, zztk clockProvider) {
    this.OooO00o = app;
    this.OooO0O0 = config;
    this.OooO0OO = storageProvider;
    this.OooO0Oo = networkProvider;
    this.OooO0o0 = infoSource;
    this.OooO0o = debugProvider;
    this.OooO0oO = eventProvider;
    this.OooO0oo = clockProvider;
  }

  @Override
  public final o0OO00o0 zzb() {
    return new o0OO00o0(
        (Application) OooO00o.zzb(),
        (zzad) OooO0O0.zzb(),
        zzav.OooO00o(),
        zzax.OooO00o(),
        (zzaq) OooO0OO.zzb(),
        (zzbq) OooO0Oo.zzb(),
        ((zzq) OooO0o0).zzb(),
        ((zzac) OooO0o).zzb(),
        (zze) OooO0oO.zzb(),
        (zzcr) OooO0oo.zzb());
  }

}
