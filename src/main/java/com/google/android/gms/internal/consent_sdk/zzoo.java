/*
 * Holds two ints and zzg, which starts from zzqm.OooOOO() as in zznn. A shared zzoo in zzb is
 * registered with zzqm at load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoo extends zzqm
  implements zzrr
{
  private static final zzoo zzb = new zzoo();
  private int zzd;
  private int zze;
  private int zzf;
  private zzqq zzg = zzqm.OooOOO();

  private zzoo()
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
      zzqp entry;
      // entry is read once and placed in the array twice, so both slots hold the same zzqp
      // reference.
      Object[] objects = { "", "", "", entry = oo0o0O0_2.OooO00o, "", entry };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zzoo();
    case 4:
      return new zzol(null);
    case 5:
    }

    return zzb;
  }

  public static zzoo OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzoo.class, zzb);
  }
}
