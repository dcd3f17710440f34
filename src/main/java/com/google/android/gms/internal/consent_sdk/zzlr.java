/*
 * Builder that starts from zzlu's shared instance; zzlu's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlr extends zzqj implements zzrr {
    public zzlr(zzly marker) {
        super(zzlu.OooOo0());
    }
}
