/*
 * Keeps one shared default zzka holding a zzjz, a zzjs and an int, registers it with zzqm when the
 * class loads, and answers zzqm's numbered requests in OooO0oo.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzka extends zzqm implements zzrr {
   private static final zzka zzb = new zzka();
   private int zzd;
   private zzjz zze;
   private zzjs zzf;

   static {
      zzqm.OooOo00(zzka.class, zzb);
   }

   private zzka() {
   }

   public static zzka OooOo0() {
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
         Object[] objects = new Object[]{"", "", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzka();
      case 4:
         return new zzjq(null);
      case 5:
         return zzb;
      }
   }
}
