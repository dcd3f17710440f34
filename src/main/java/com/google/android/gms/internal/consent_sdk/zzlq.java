/*
 * Builder that starts from zzlx's shared instance; zzlx's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlq extends zzqj implements zzrr {
    public zzlq(zzly marker) {
        super(zzlx.OooOo0());
    }
}
