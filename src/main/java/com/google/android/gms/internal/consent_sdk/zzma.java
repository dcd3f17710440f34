/*
 * Builder that starts from zzme's shared instance; zzme's request handler creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzma extends zzqj implements zzrr {
    public zzma(zzmd marker) {
        super(zzme.OooOo0());
    }
}
