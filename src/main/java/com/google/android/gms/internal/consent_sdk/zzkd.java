/*
 * Seeds zzqj with zzke's shared default; the zzkz token is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkd extends zzqj implements zzrr {
   private zzkd() {
      super(null);
      throw null;
   }

   public zzkd(zzkz token) {
      super(zzke.OooOo0());
   }
}
