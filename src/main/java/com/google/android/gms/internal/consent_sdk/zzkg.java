/*
 * Seeds zzqj with zzkh's shared default instance; the zzkz token is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkg extends zzqj implements zzrr {
   private zzkg() {
      super(null);
      throw null;
   }

   public zzkg(zzkz token) {
      super(zzkh.OooOo0());
   }
}
