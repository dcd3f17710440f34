/*
 * Seeds zzqj with zzlo's shared default; the zzln token is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlk extends zzqj implements zzrr {
   private zzlk() {
      super(null);
      throw null;
   }

   public zzlk(zzln token) {
      super(zzlo.OooOo0());
   }
}
