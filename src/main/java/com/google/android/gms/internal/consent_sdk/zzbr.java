/*
 * Each zzb() call returns a new zzbq that pairs the stored provider with the executor from
 * zzax.OooO00o().
 */
package com.google.android.gms.internal.consent_sdk;

/** Creates a {@code zzbq} that uses the background executor. */
public final class zzbr implements zzth {

  /**
   * Passed to every zzbq as its source of loaders.
   */
  public final zztk OooO00o;

  public zzbr(final zztk builderProvider, final zztk backgroundExecutorProvider) {
    this.OooO00o = builderProvider;
  }

  public static zzbr OooO00o(
      final zztk builderProvider, final zztk backgroundExecutorProvider) {
    return new zzbr(builderProvider, backgroundExecutorProvider);
  }

  @Override
  public final Object zzb() {
    return new zzbq(this.OooO00o, zzax.OooO00o());
  }
}
