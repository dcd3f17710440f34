/*
 * Holds an int zze starting at 0, an int zzd, an Object zzf and two strings; a single default is
 * registered with zzqm on class load, and OooO0oo answers its numbered requests.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlh extends zzqm implements zzrr {
   private static final zzlh zzb = new zzlh();
   private int zze = 0;
   private int zzd;
   private Object zzf;
   /**
    * Both strings are set at construction, so even the default never holds null here.
    */
   private String zzg = "";
   private String zzh = "";

   static {
      zzqm.OooOo00(zzlh.class, zzb);
   }

   private zzlh() {
   }

   public static zzlh OooOo0() {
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
         Object[] objects = new Object[]{"", "", "", "", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzlh();
      case 4:
         return new zzlg(null);
      case 5:
         return zzb;
      }
   }
}
