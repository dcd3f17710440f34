/*
 * Builder that starts from zznh's shared instance, fetched through zznh's static OooOo0.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznf extends zzqj implements zzrr {
    public zznf(zzno marker) {
        super(zznh.OooOo0());
    }
}
