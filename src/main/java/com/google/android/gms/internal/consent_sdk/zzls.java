/*
 * Builder that starts from zzlt's shared instance; zzlt's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzls extends zzqj implements zzrr {
    public zzls(zzly marker) {
        super(zzlt.OooOo0());
    }
}
