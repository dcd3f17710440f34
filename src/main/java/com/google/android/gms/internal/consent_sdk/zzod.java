/*
 * Holds a zzsn, an int and zze, which starts from zzqm.OooOOOO(). The shared zzod in zzb is
 * registered with zzqm at load, and zzoh keeps a zzod field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzod extends zzqm
  implements zzrr
{
  private static final zzod zzb = new zzod();
  private int zzd;
  private zzsn zzf;
  private zzqr zze = zzqm.OooOOOO();

  private zzod()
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
      // zzoa.class is passed as a Class object, the only class reference in this array.
      Object[] objects = { "", "", zzoa.class, "" };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zzod();
    case 4:
      return new zzny(null);
    case 5:
    }

    return zzb;
  }

  public static zzod OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzod.class, zzb);
  }
}
