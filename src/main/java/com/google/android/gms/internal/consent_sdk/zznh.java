/*
 * Holds a single shared zznh in zzb, registered with zzqm at class load, and answers zzqm's
 * numbered requests in OooO0oo.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznh extends zzqm
  implements zzrr
{
  private static final zznh zzb = new zznh();
  private int zzd;
  private Object zzf;
  private int zzg;
  private int zzh;
  private zzte zzi;
  private zzte zzj;
  private int zzk;
  private int zze = 0;

  private zznh()
  {
  }

  // Dispatches on the requested operation kind; unknown kinds throw.
  @Override
  public final Object OooO0oo(int m, Object a0, Object a1)
  {
    // Subtracting one sends m=4 to case 3 (new zznh) and m=5 to a new zznf. m=6 passes through the
    // empty case 5 to zzb, and m=2 throws NullPointerException.
    switch (m - 1)
    {
    default:
      throw null;
    case 0:
      return Byte.valueOf((byte) 1);
    case 2:
      Object[] objects = { "", "", "", "", oOO00O.OooO00o, "", o00O00OO_2.OooO00o, "", "", "", o00O00o0_2.OooO00o, zzqa.class };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zznh();
    case 4:
      return new zznf(null);
    case 5:
    }

    return zzb;
  }

  public static zznh OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zznh.class, zzb);
  }
}
