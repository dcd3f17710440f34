/*
 * Builder that starts from zznp's shared instance, fetched through zznp's static OooOo0.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznc extends zzqj implements zzrr {
    public zznc(zzno marker) {
        super(zznp.OooOo0());
    }
}
