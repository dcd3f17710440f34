/*
 * Abstract byte-range sink; zzpk.zzg hands it its whole array at offset 0.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzpe
{
  public abstract void OooO00o(byte[] buffer, int offset, int length);
}
