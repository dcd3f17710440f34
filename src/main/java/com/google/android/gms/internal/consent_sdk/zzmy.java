/*
 * Builder that starts from zznb's shared instance; zznb's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmy extends zzqj implements zzrr {
    public zzmy(zzna marker) {
        super(zznb.OooOo0());
    }
}
