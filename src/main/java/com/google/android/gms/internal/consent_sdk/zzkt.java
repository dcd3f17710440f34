/*
 * Holds two booleans and an int; the single default zzkt is registered with zzqm on class load,
 * and OooO0oo returns it, new zzkt objects, zzks objects or a descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkt extends zzqm implements zzrr {
   private static final zzkt zzb = new zzkt();
   private int zzd;
   private boolean zze;
   private boolean zzf;

   static {
      zzqm.OooOo00(zzkt.class, zzb);
   }

   private zzkt() {
   }

   public static zzkt OooOo0() {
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
         // Request 4 builds a distinct instance, leaving the shared zzb untouched.
         return new zzkt();
      case 4:
         return new zzks(null);
      case 5:
         return zzb;
      }
   }
}
