/*
 * Companion of zzoh, built over zzoh's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznv extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zznv()
  {
    super(null);
    throw null;
  }

  public zznv(zzog marker)
  {
    super(zzoh.OooOo0());
  }
}
