/*
 * Holds three int fields and a shared zzoa in zzb, registered with zzqm at load. zzod names
 * zzoa.class in its own array, and zznz starts from zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoa extends zzqm
  implements zzrr
{
  private static final zzoa zzb = new zzoa();
  private int zzd;
  private int zze;
  private int zzf;

  private zzoa()
  {
  }

  // Dispatches on the requested operation kind; unknown kinds throw.
  @Override
  public final Object OooO0oo(int m, Object a0, Object a1)
  {
    switch (m - 1)
    {
    default:
      throw null;
    case 0:
      return Byte.valueOf((byte) 1);
    case 2:
      // For m=3, this array and zzb go to zzqm.OooOOo0, and whatever that builds is returned.
      Object[] objects = { "", "", o00O0O0O_2.OooO00o, "", o00O0OO0_2.OooO00o };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zzoa();
    case 4:
      return new zznz(null);
    case 5:
    }

    return zzb;
  }

  public static zzoa OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzoa.class, zzb);
  }
}
