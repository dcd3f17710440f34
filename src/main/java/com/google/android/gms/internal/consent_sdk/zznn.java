/*
 * Holds a shared zznn whose only field, zzd, starts from zzqm.OooOOO(). OooO0oo answers zzqm's
 * numbered requests, and OooOo0 returns the shared zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznn extends zzqm
  implements zzrr
{
  private static final zznn zzb = new zznn();
  private zzqq zzd = zzqm.OooOOO();

  private zznn()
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
      // The array carries oOO00O.OooO00o, the same value that zznh passes in its own array.
      Object[] objects = { "", oOO00O.OooO00o };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zznn();
    case 4:
      return new zznm(null);
    case 5:
    }

    return zzb;
  }

  public static zznn OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zznn.class, zzb);
  }
}
