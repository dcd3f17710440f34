/*
 * Builder that starts from zzms's shared instance; zzms's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmr extends zzqj implements zzrr {
    public zzmr(zzmw marker) {
        super(zzms.OooOo0());
    }
}
