/*
 * Provider whose target is attached after creation through the static OooO00o; zzb forwards to
 * that target.
 */
package com.google.android.gms.internal.consent_sdk;

/** Provider whose delegate is set exactly once, after construction. */
public final class zztf implements zzth {

  public zztk OooO00o;

  public static void OooO00o(zztk delegateFactory, zztk delegate) {
    zztf delegateFactoryDelegate = (zztf) delegateFactory;
    // A second assignment throws, so the delegate is set at most once.
    if (delegateFactoryDelegate.OooO00o != null) {
      throw new IllegalStateException();
    }
    delegateFactoryDelegate.OooO00o = delegate;
  }

  @Override
  public final Object zzb() {
    // Calling before the delegate is attached throws IllegalStateException.
    if (OooO00o == null) {
      throw new IllegalStateException();
    }
    return OooO00o.zzb();
  }
}
