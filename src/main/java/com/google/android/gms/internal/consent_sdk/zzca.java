/*
 * Each zzb() call wraps the provider's result in a new zzbz. The provider must yield an
 * Application or the cast fails.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/** Creates a {@code zzbz} around the application. */
public final class zzca implements zzth {
  public final zztk OooO00o;

  public zzca(final zztk applicationProvider) {
    this.OooO00o = applicationProvider;
  }

  public static zzca OooO00o(final zztk applicationProvider) {
    return new zzca(applicationProvider);
  }

  @Override
  public final Object zzb() {
    return new zzbz((Application) this.OooO00o.zzb());
  }
}
