/*
 * Seeds zzqj with zzla's shared default instance; the zzkz token is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkf extends zzqj implements zzrr {
   private zzkf() {
      super(null);
      throw null;
   }

   public zzkf(zzkz token) {
      super(zzla.OooOo0());
   }
}
