/*
 * Companion of zznl, built over zznl's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzni extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zzni()
  {
    super(null);
    throw null;
  }

  public zzni(zzno marker)
  {
    super(zznl.OooOo0());
  }
}
