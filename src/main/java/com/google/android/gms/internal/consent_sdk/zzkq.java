/*
 * Holds three ints, registers its single default with zzqm on class load, and answers zzqm's
 * numbered requests through OooO0oo.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkq extends zzqm implements zzrr {
   private static final zzkq zzb = new zzkq();
   private int zzd;
   private int zze;
   private int zzf;

   static {
      zzqm.OooOo00(zzkq.class, zzb);
   }

   private zzkq() {
   }

   public static zzkq OooOo0() {
      // Returns the same instance on each call, so callers share it rather than getting a copy.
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
         Object[] objects = new Object[]{"", "", o000O0O0_2.OooO00o, "", o000OO0O_2.OooO00o};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzkq();
      case 4:
         return new zzko(null);
      case 5:
         return zzb;
      }
   }
}
