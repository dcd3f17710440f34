/*
 * Returns the zzqp held in static field OooO00o of oo0oOO0_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzou
{
  public static zzqp OooO00o()
  {
    return oo0oOO0_2.OooO00o;
  }
}
