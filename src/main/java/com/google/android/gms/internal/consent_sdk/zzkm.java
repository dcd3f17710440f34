/*
 * Holds one boolean and an int, and is named by zzkr's descriptor; the default zzkm is registered
 * with zzqm on class load and served by OooO0oo.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkm extends zzqm implements zzrr {
   private static final zzkm zzb = new zzkm();
   private int zzd;
   private boolean zze;

   static {
      zzqm.OooOo00(zzkm.class, zzb);
   }

   private zzkm() {
   }

   public static zzkm OooOo0() {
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
         // throw null raises NullPointerException, so requests 2 and 7 and any unlisted number
         // fail.
         throw null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzkm();
      case 4:
         return new zzkl(null);
      case 5:
         return zzb;
      }
   }
}
