/*
 * Companion of zzod, built over zzod's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzny extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zzny()
  {
    super(null);
    throw null;
  }

  public zzny(zzog marker)
  {
    super(zzod.OooOo0());
  }
}
