/*
 * Seeds zzqj with zzlf's shared default; the zzli token is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzld extends zzqj implements zzrr {
   private zzld() {
      super(null);
      throw null;
   }

   public zzld(zzli token) {
      super(zzlf.OooOo0());
   }
}
