/*
 * Seeds zzqj with zzky's shared default; the zzkz token is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkx extends zzqj implements zzrr {
   private zzkx() {
      super(null);
      throw null;
   }

   public zzkx(zzkz token) {
      super(zzky.OooOo0());
   }
}
