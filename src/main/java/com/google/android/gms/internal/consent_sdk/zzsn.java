/*
 * Message type holding a long and an int; its static block creates the single default instance and
 * registers it with zzqm. OooO0oo picks what to build from an int code.
 */
package com.google.android.gms.internal.consent_sdk;

/** A message with a long and an int field. */
public final class zzsn extends zzqm implements zzrr {
  private zzsn() {}

  private long zzd;
  private int zze;

  /** Default instance */
  private static final zzsn zzb;

  static {
    zzb = new zzsn();

    zzqm.OooOo00(zzsn.class, zzb);
  }

  public static zzsn OooOo0() {
    return zzb;
  }

  @Override
  public final Object OooO0oo(int methodToInvoke, Object arg0, Object arg1) {
    // Code 4 gives a fresh empty message, 5 a builder seeded from the default, 6 the shared
    // default, and 3 wraps the default and an object array in an o0oO0O0o_2.
    switch (methodToInvoke) {
      case 1 -> {
        return (byte) 1;
      }
      case 3 -> {
        java.lang.Object[] objects = {
          "",
          "",
        };

        return new o0oO0O0o_2(zzb, "", objects);
      }
      case 4 -> {
        return new zzsn();
      }
      case 5 -> {
        return new zzsl(null);
      }
      case 6 -> {
        return zzb;
      }
      default -> throw null;
    }
  }
}
