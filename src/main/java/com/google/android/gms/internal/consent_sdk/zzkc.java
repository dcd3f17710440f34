/*
 * Holds a zzlj, a zzka and two ints; one default instance is registered with zzqm on class load,
 * and OooO0oo serves zzqm's numbered requests.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkc extends zzqm implements zzrr {
   private static final zzkc zzb = new zzkc();
   private int zzd;
   private zzlj zzf;
   private int zzg;
   private zzka zze;

   static {
      zzqm.OooOo00(zzkc.class, zzb);
   }

   private zzkc() {
   }

   public static zzkc OooOo0() {
      return zzb;
   }

   @Override
   public final Object OooO0oo(int method, Object input, Object extra) {
      // Request n lands on case n-1: 1 gives the byte 1, 3 a descriptor from OooOOo0, 4 a new
      // zzkc, 5 a zzjp, 6 the shared default; 2, 7 and others throw NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      case 6:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", o0000O0_2.OooO00o, ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzkc();
      case 4:
         return new zzjp(null);
      case 5:
         return zzb;
      }
   }
}
