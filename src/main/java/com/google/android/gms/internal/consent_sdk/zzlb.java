/*
 * Seeds zzqj with zzlj's shared default; the zzli token is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlb extends zzqj implements zzrr {
   private zzlb() {
      super(null);
      throw null;
   }

   public zzlb(zzli token) {
      super(zzlj.OooOo0());
   }
}
