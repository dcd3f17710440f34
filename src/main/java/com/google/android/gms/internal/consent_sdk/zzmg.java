/*
 * Builder that starts from zzmi's shared instance; zzmi's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmg extends zzqj implements zzrr {
    public zzmg(zzmw marker) {
        super(zzmi.OooOo0());
    }
}
