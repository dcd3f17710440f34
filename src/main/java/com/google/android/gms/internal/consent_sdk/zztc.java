/*
 * Builder seeded with zzte's shared default instance; the zztd constructor argument is not used.
 */
package com.google.android.gms.internal.consent_sdk;

/** Builder for {@link zzte}. */
public final class zztc extends zzqj 
    implements zzrr {
  private zztc() {
    super(null);
    throw null;
  }

  public zztc(zztd builder) {
    super(zzte.OooOo0());
  }
}
