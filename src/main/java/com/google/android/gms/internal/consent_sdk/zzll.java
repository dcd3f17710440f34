/*
 * Seeds zzqj with zzlm's shared default; the zzln token is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzll extends zzqj implements zzrr {
   private zzll() {
      super(null);
      throw null;
   }

   public zzll(zzln token) {
      super(zzlm.OooOo0());
   }
}
