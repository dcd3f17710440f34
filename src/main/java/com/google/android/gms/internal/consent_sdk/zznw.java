/*
 * Companion of zznx, built over zznx's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznw extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zznw()
  {
    super(null);
    throw null;
  }

  public zznw(zzog marker)
  {
    super(zznx.OooOo0());
  }
}
