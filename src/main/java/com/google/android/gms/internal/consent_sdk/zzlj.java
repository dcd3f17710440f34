/*
 * Holds a zzlh, a zzlf and two ints; a single default instance is registered with zzqm on class
 * load, and OooO0oo returns it, new instances, zzlb objects or a descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlj extends zzqm implements zzrr {
   private static final zzlj zzb = new zzlj();
   private zzlh zzf;
   private int zzd;
   private int zze;
   private zzlf zzg;

   static {
      zzqm.OooOo00(zzlj.class, zzb);
   }

   private zzlj() {
   }

   public static zzlj OooOo0() {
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
         Object[] objects = new Object[]{"", "", o000OO00_2.OooO00o, "", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzlj();
      case 4:
         // zzlb seeds itself from zzlj's default, so the null token is never read.
         return new zzlb(null);
      case 5:
         return zzb;
      }
   }
}
