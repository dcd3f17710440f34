/*
 * Holds two booleans and an int; one shared default is registered with zzqm on class load, and
 * OooO0oo returns it, fresh instances, zzkd objects or an OooOOo0 descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzke extends zzqm implements zzrr {
   private static final zzke zzb = new zzke();
   private int zzd;
   private boolean zze;
   private boolean zzf;

   static {
      zzqm.OooOo00(zzke.class, zzb);
   }

   private zzke() {
   }

   public static zzke OooOo0() {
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
         return new zzke();
      case 4:
         // The null token does no harm, since zzkd's public constructor never reads it.
         return new zzkd(null);
      case 5:
         return zzb;
      }
   }
}
