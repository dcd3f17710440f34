/*
 * Returns the zzqp held in static field OooO00o of o00O0OOO_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzos
{
  public static zzqp OooO00o()
  {
    return o00O0OOO_2.OooO00o;
  }
}
