/*
 * Companion of zznu, built over zznu's shared instance; the marker argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznq extends zzqj
  implements zzrr
{
  // Unused constructor; always fails.
  private zznq()
  {
    super(null);
    throw null;
  }

  public zznq(zznt marker)
  {
    super(zznu.OooOo0());
  }
}
