/*
 * Builder that starts from zzlz's shared instance; zzlz's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlp extends zzqj implements zzrr {
    public zzlp(zzly marker) {
        super(zzlz.OooOo0());
    }
}
