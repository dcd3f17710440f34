/*
 * Combines a zznl, a zznn and a zznh with two int fields. A shared zznp in zzb is registered with
 * zzqm at load, and OooO0oo serves zzqm's numbered requests.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznp extends zzqm
  implements zzrr
{
  private static final zznp zzb = new zznp();
  private int zzd;
  private zznl zze;
  private zznn zzf;
  private zznh zzg;
  private int zzh;

  private zznp()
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
      // zzoy.OooO00o() is called each time this case runs, fetching its shared zzqp.
      Object[] objects = { "", "", "", "", "", zzoy.OooO00o() };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zznp();
    case 4:
      return new zznc(null);
    case 5:
    }

    return zzb;
  }

  public static zznp OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zznp.class, zzb);
  }
}
