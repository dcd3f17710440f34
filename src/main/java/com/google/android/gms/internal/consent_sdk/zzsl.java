/*
 * Builder seeded with zzsn's shared default instance; the zzsm constructor argument is not used.
 */
package com.google.android.gms.internal.consent_sdk;

/** Builder for {@link zzsn}. */
public final class zzsl extends zzqj implements zzrr {
  private zzsl() {
    super(null);
    throw null;
  }

  public zzsl(zzsm builder) {
    super(zzsn.OooOo0());
  }
}
