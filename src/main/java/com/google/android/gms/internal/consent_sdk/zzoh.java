/*
 * Groups a zzod, a zznx and a zzof with an int. A shared zzoh in zzb is registered with zzqm at
 * load, and zznv starts from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoh extends zzqm
  implements zzrr
{
  private static final zzoh zzb = new zzoh();
  private int zzd;
  private zzod zze;
  private zznx zzf;
  private zzof zzg;

  private zzoh()
  {
  }

  // Dispatches on the requested operation kind; unknown kinds throw.
  @Override
  public final Object OooO0oo(int m, Object a0, Object a1)
  {
    // m=4 yields a fresh zzoh whose three object fields are still null, while m=6 yields the
    // shared zzb.
    switch (m - 1)
    {
    default:
      throw null;
    case 0:
      return Byte.valueOf((byte) 1);
    case 2:
      Object[] objects = { "", "", "", "" };

      return zzqm.OooOOo0(zzb, "", objects);
    case 3:
      return new zzoh();
    case 4:
      return new zznv(null);
    case 5:
    }

    return zzb;
  }

  public static zzoh OooOo0()
  {
    return zzb;
  }

  static
  {
    zzqm.OooOo00(zzoh.class, zzb);
  }
}
