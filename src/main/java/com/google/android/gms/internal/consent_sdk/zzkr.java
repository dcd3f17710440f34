/*
 * Holds an int zze starting at 0, an int zzd, a boolean and an Object slot zzf; its descriptor
 * names zzkm and zzkq, and one default is registered with zzqm on class load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkr extends zzqm implements zzrr {
   private static final zzkr zzb = new zzkr();
   private int zze = 0;
   private int zzd;
   private boolean zzg;
   private Object zzf;

   static {
      zzqm.OooOo00(zzkr.class, zzb);
   }

   private zzkr() {
   }

   public static zzkr OooOo0() {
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
         Object[] objects = new Object[]{"", "", "", "", zzkm.class, zzkq.class};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzkr();
      case 4:
         // zzkk seeds itself from zzkr's default, so the null token has no effect.
         return new zzkk(null);
      case 5:
         return zzb;
      }
   }
}
