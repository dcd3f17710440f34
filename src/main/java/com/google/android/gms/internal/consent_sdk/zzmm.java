/*
 * Builder that starts from zzmo's shared instance; zzmo's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmm extends zzqj implements zzrr {
    public zzmm(zzmw marker) {
        super(zzmo.OooOo0());
    }
}
