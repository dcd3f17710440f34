/*
 * Builder that starts from zzml's shared instance; zzml's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmk extends zzqj implements zzrr {
    public zzmk(zzmw marker) {
        super(zzml.OooOo0());
    }
}
