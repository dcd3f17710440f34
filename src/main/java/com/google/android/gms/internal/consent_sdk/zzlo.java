/*
 * Keeps one shared zzlo, made at class initialization and registered with zzqm, and hands it out
 * through OooOo0. OooO0oo maps request numbers to results: 1 gives byte 1, 3 a descriptor from
 * zzqm.OooOOo0, 4 a new zzlo, 5 a zzlk builder and 6 the shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlo extends zzqm implements zzrr {
    private static final zzlo zzb;

    static {
        zzlo instance = new zzlo();
        zzb = instance;
        zzqm.OooOo00(zzlo.class, instance);
    }

    private int zzd;
    private zzlm zze;

    private zzlo() {
    }

    public static zzlo OooOo0() {
        return zzb;
    }

    // Answers the base class's numbered requests; unknown numbers throw.
    @Override
    public final Object OooO0oo(int i, Object obj, Object obj2) {
        // Shifts the request down by one. Request 4 becomes 3, gets past the first two tests and
        // returns a new zzlo. Request 2 becomes 1 and matches none of the tests.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return zzb;
                        }
                        throw null;
                    }
                    return new zzlk(null);
                }
                return new zzlo();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
