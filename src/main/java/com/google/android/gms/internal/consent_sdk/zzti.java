/*
 * Provider that wraps one fixed object and returns that same object from every zzb call.
 */
package com.google.android.gms.internal.consent_sdk;

/** A {@link zzth} implementation that returns a preexisting instance */
public final class zzti implements zzth {

  public final Object OooO00o;

  public zzti(Object instance) {
    this.OooO00o = instance;
  }

  /**
   * Rejects null with a NullPointerException, while the public constructor accepts null.
   */
  public static zzth OooO00o(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new zzti(instance);
  }

  @Override
  public final Object zzb() {
    return OooO00o;
  }
}
