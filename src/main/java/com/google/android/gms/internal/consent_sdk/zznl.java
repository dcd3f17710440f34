/*
 * Holds a shared zznl in zzb, registered with zzqm when the class loads. OooO0oo answers zzqm's
 * numbered requests, and OooOo0 returns zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznl extends zzqm
  implements zzrr
{
  private static final zznl zzb = new zznl();
  private int zzd;
  private int zze;
  private int zzf;

  private zznl()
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
      Object[] objects = { "", "", oo00o_2.OooO00o, "", o00O0_2.OooO00o };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zznl();
    case 4:
      return new zzni(null);
    case 5:
    }

    return zzb;
  }

  public static zznl OooOo0()
  {
    return zzb;
  }

  static
  {
    // Static initializers run in textual order, so zzb is already set by its field initializer and
    // a non-null instance is registered.
    zzqm.OooOo00(zznl.class, zzb);
  }
}
