/*
 * Builder that starts from zzlw's shared instance; zzlw's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlv extends zzqj implements zzrr {
    public zzlv(zzly marker) {
        super(zzlw.OooOo0());
    }
}
