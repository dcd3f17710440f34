/*
 * Holds four booleans, two strings and an int; one default instance is registered with zzqm when
 * the class loads, and OooO0oo serves zzqm's numbered requests with a seven-entry descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlm extends zzqm implements zzrr {
   private static final zzlm zzb = new zzlm();
   private int zzd;
   private boolean zzg;
   private boolean zzh;
   private boolean zzi;
   /**
    * Both strings are set in every instance, the shared default included, so they start non-null.
    */
   private String zze = "";
   private String zzf = "";
   private boolean zzj;

   static {
      zzqm.OooOo00(zzlm.class, zzb);
   }

   private zzlm() {
   }

   public static zzlm OooOo0() {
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
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         return OooOOo0(zzb, "", objects);
      case 3:
         return new zzlm();
      case 4:
         return new zzll(null);
      case 5:
         return zzb;
      }
   }
}
