/*
 * Companion of zzof, built over zzof's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoe extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zzoe()
  {
    super(null);
    throw null;
  }

  public zzoe(zzog marker)
  {
    super(zzof.OooOo0());
  }
}
