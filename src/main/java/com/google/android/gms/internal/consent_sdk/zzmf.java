/*
 * Builder that starts from zzmx's shared instance; zzmx's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmf extends zzqj implements zzrr {
    public zzmf(zzmw marker) {
        super(zzmx.OooOo0());
    }
}
