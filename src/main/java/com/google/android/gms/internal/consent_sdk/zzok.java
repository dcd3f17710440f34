/*
 * Holds two int fields and a shared zzok in zzb, registered with zzqm at load. OooO0oo serves
 * zzqm's numbered requests, and zzoi starts from zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzok extends zzqm
  implements zzrr
{
  private static final zzok zzb = new zzok();
  private int zzd;
  private int zze;

  private zzok()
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
      Object[] objects = { "", "" };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zzok();
    case 4:
      // zzoi's constructor ignores its argument, so passing null here is accepted.
      return new zzoi(null);
    case 5:
    }

    return zzb;
  }

  public static zzok OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzok.class, zzb);
  }
}
