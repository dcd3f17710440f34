/*
 * Returns the zzqp held in o00OO000_2.OooO00o; zznp reads it through OooO00o.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoy
{
  public static zzqp OooO00o()
  {
    return o00OO000_2.OooO00o;
  }
}
