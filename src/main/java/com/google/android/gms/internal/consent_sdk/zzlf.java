/*
 * Holds three strings, an int and a zzrk; one default instance is registered with zzqm on class
 * load, and OooO0oo serves zzqm's numbered requests, passing o000OOo0_2.OooO00o into its
 * descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlf extends zzqm implements zzrr {
   private static final zzlf zzb = new zzlf();
   private int zzd;
   /**
    * Field initializers run inside the private constructor, so even the shared default starts from
    * zzrk.zza() and empty strings rather than null.
    */
   private zzrk zzh = zzrk.zza();
   private String zze = "";
   private String zzf = "";
   private String zzg = "";

   static {
      zzqm.OooOo00(zzlf.class, zzb);
   }

   private zzlf() {
   }

   public static zzlf OooOo0() {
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
         Object[] objects = new Object[]{"", "", "", "", "", o000OOo0_2.OooO00o};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzlf();
      case 4:
         return new zzld(null);
      case 5:
         return zzb;
      }
   }
}
