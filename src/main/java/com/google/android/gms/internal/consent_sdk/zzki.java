/*
 * Seeds zzqj with zzkj's shared default; only the token constructor can complete.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzki extends zzqj implements zzrr {
   private zzki() {
      super(null);
      throw null;
   }

   public zzki(zzkz token) {
      super(zzkj.OooOo0());
   }
}
