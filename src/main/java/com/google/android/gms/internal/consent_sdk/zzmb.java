/*
 * Builder that starts from zzmc's shared instance; zzmc's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmb extends zzqj implements zzrr {
    public zzmb(zzmd marker) {
        super(zzmc.OooOo0());
    }
}
