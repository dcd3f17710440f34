/*
 * Each zzb() call builds a new zzbx. It combines the wrapper from the first provider, the handler
 * from zzav.OooO00o() and a bridge built by the last provider.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

/** Creates a {@code zzbx} that posts to the main handler. */
public final class zzby implements zzth {
  public final zztk OooO00o;
  public final zztk OooO0O0;

  public zzby(
      final zztk activityContextWrapperProvider,
      final zztk unusedProvider,
      final zztk bridgeProvider) {
    this.OooO00o = activityContextWrapperProvider;
    this.OooO0O0 = bridgeProvider;
  }

  public static zzby OooO0O0(
      final zztk activityContextWrapperProvider,
      final zztk unusedProvider,
      final zztk bridgeProvider) {
    return new zzby(activityContextWrapperProvider, unusedProvider, bridgeProvider);
  }

  @Override
  public final zzbx zzb() {
    // The cast means the first provider must yield a zzbz.
    final zzbz activityContextWrapper = (zzbz) this.OooO00o.zzb();
    final Handler mainHandler = zzav.OooO00o();
    // The provider itself, not its result, is cast, so it must be a zzce or this throws
    // ClassCastException.
    final Oooo0_2 bridge = ((zzce) this.OooO0O0).zzb();
    return new zzbx(activityContextWrapper, mainHandler, bridge);
  }
}
