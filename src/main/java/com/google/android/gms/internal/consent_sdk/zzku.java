/*
 * Seeds zzqj with zzkw's shared default; the zzkz token is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzku extends zzqj implements zzrr {
   private zzku() {
      super(null);
      throw null;
   }

   public zzku(zzkz token) {
      super(zzkw.OooOo0());
   }
}
