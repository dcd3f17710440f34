/*
 * Seeds zzqj with zzlh's shared default; the zzli token goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlg extends zzqj implements zzrr {
   private zzlg() {
      super(null);
      throw null;
   }

   public zzlg(zzli token) {
      super(zzlh.OooOo0());
   }
}
