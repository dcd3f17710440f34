/*
 * Companion of zzok, built over zzok's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoi extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zzoi()
  {
    super(null);
    throw null;
  }

  public zzoi(zzoj marker)
  {
    super(zzok.OooOo0());
  }
}
