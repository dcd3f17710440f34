/*
 * Seeds zzqj with zzkr's shared default; the no-argument constructor throws NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkk extends zzqj implements zzrr {
   private zzkk() {
      super(null);
      throw null;
   }

   public zzkk(zzkz token) {
      super(zzkr.OooOo0());
   }
}
