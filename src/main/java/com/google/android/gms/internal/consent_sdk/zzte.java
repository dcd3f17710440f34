package com.google.android.gms.internal.consent_sdk;

/**
 * A message with a long, an int and a string field.
 */
public final class zzte extends zzqm
      implements zzrr {
  private zzte() {}

  private long zze;
  private int zzf;
  private String zzd = "";

  /** Default instance */
  private static final zzte zzb;

  static {
    zzb = new zzte();

    zzqm.OooOo00(zzte.class, zzb);
  }

  /** Get a default instance of {@link zzte}. */
  public static zzte OooOo0() {
    return zzb;
  }

  @Override
  public final Object OooO0oo(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case 1 -> {
        return (byte) 1;
      }
      case 3 -> {
        java.lang.Object[] objects = {
          "",
          "",
          "",
        };

        return zzqm.OooOOo0(zzb, "", objects);
      }
      case 4 -> {
        return new zzte();
      }
      case 5 -> {
        return new zztc(null);
      }
      case 6 -> {
        return zzb;
      }
      default -> throw null;
    }
  }
}
