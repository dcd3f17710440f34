/*
 * Holds an int and a String, zze, that starts empty rather than null. A shared zznx in zzb is
 * registered with zzqm at load and returned by OooOo0.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznx extends zzqm
  implements zzrr
{
  private static final zznx zzb = new zznx();
  private int zzd;
  private String zze = "";

  private zznx()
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
      return new zznx();
    case 4:
      // Returns a zznw, whose constructor itself starts from this class's shared zzb.
      return new zznw(null);
    case 5:
    }

    return zzb;
  }

  public static zznx OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zznx.class, zzb);
  }
}
