/*
 * Holds an int and a long, zze, plus a shared zzof in zzb registered with zzqm at load. zzoh keeps
 * a zzof field, and zzoe wraps zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzof extends zzqm
  implements zzrr
{
  private static final zzof zzb = new zzof();
  private int zzd;
  private long zze;

  private zzof()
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
      return new zzof();
    case 4:
      // Returns a zzoe, whose constructor starts from this class's shared zzb.
      return new zzoe(null);
    case 5:
    }

    return zzb;
  }

  public static zzof OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzof.class, zzb);
  }
}
