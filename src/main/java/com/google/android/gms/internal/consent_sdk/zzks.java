/*
 * Seeds zzqj with zzkt's shared default; the zzkz token is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzks extends zzqj implements zzrr {
   private zzks() {
      super(null);
      throw null;
   }

   public zzks(zzkz token) {
      super(zzkt.OooOo0());
   }
}
