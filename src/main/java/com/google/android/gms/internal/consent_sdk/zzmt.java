/*
 * Builder that starts from zzmv's shared instance; zzmv's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmt extends zzqj implements zzrr {
    public zzmt(zzmw marker) {
        super(zzmv.OooOo0());
    }
}
