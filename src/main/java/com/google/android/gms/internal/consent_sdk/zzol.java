/*
 * Companion of zzoo, built over zzoo's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzol extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zzol()
  {
    super(null);
    throw null;
  }

  public zzol(zzon marker)
  {
    super(zzoo.OooOo0());
  }
}
