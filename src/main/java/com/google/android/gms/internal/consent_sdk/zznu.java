/*
 * Holds three int fields and a shared zznu in zzb, registered with zzqm at load. OooO0oo serves
 * zzqm's numbered requests, and OooOo0 returns zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznu extends zzqm
  implements zzrr
{
  private static final zznu zzb = new zznu();
  private int zzd;
  private int zze;
  private int zzf;

  private zznu()
  {
  }

  // Dispatches on the requested operation kind; unknown kinds throw.
  @Override
  public final Object OooO0oo(int m, Object a0, Object a1)
  {
    // m=1 gives the byte 1, m=3 the result of zzqm.OooOOo0, m=4 a new zznu, m=5 a new zznq, and
    // m=6 zzb.
    switch (m - 1)
    {
    default:
      throw null;
    case 0:
      return Byte.valueOf((byte) 1);
    case 2:
      Object[] objects = { "", "", o00O0O00_2.OooO00o, "", o00O0O0_2.OooO00o };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zznu();
    case 4:
      return new zznq(null);
    case 5:
    }

    return zzb;
  }

  public static zznu OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zznu.class, zzb);
  }
}
