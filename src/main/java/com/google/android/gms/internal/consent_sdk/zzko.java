/*
 * Seeds zzqj with zzkq's shared default instance; the zzkz token is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzko extends zzqj implements zzrr {
   private zzko() {
      super(null);
      throw null;
   }

   public zzko(zzkz token) {
      super(zzkq.OooOo0());
   }
}
