/*
 * Holds a single zzqq field filled at construction; one default instance is registered with zzqm
 * on class load, and OooO0oo serves zzqm's numbered requests.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkw extends zzqm implements zzrr {
   private static final zzkw zzb = new zzkw();
   private zzqq zzd;

   static {
      zzqm.OooOo00(zzkw.class, zzb);
   }

   private zzkw() {
      // This also runs for the default, so zzb already holds OooOOO's result when the static block
      // registers it.
      this.zzd = OooOOO();
   }

   public static zzkw OooOo0() {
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
         Object[] objects = new Object[]{"", o000O_2.OooO00o};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzkw();
      case 4:
         return new zzku(null);
      case 5:
         return zzb;
      }
   }
}
