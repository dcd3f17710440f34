/*
 * Companion of zznn, built over zznn's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznm extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zznm()
  {
    super(null);
    throw null;
  }

  public zznm(zzno marker)
  {
    super(zznn.OooOo0());
  }
}
