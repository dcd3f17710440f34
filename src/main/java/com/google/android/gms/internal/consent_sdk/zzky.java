/*
 * Holds one boolean and an int; its single default is registered with zzqm when the class loads,
 * and OooO0oo maps zzqm's numbered requests to results.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzky extends zzqm implements zzrr {
   private static final zzky zzb = new zzky();
   private int zzd;
   private boolean zze;

   static {
      zzqm.OooOo00(zzky.class, zzb);
   }

   private zzky() {
   }

   public static zzky OooOo0() {
      return zzb;
   }

   @Override
   public final Object OooO0oo(int method, Object input, Object extra) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      case 6:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzky();
      case 4:
         // Returns a zzkx built on zzky's default; the null argument is not read.
         return new zzkx(null);
      case 5:
         return zzb;
      }
   }
}
