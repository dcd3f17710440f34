/*
 * Companion of zzoa, built over zzoa's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznz extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zznz()
  {
    super(null);
    throw null;
  }

  public zznz(zzog marker)
  {
    super(zzoa.OooOo0());
  }
}
