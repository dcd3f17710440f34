/*
 * Seeds zzqj with zzkm's shared default; the zzkz token goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkl extends zzqj implements zzrr {
   private zzkl() {
      super(null);
      throw null;
   }

   public zzkl(zzkz token) {
      super(zzkm.OooOo0());
   }
}
