/*
 * Returns the zzqp held in static field OooO00o of o00O_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzow
{
  public static zzqp OooO00o()
  {
    return o00O_2.OooO00o;
  }
}
