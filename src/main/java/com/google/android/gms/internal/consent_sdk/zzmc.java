/*
 * Holds an int and a boolean. A shared default is built at class initialization, registered with
 * zzqm and returned by OooOo0. OooO0oo hands out zzmb builders for request 5, and zzme holds a
 * zzmc field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmc extends zzqm implements zzrr {
    private static final zzmc zzb;

    static {
        zzmc instance = new zzmc();
        zzb = instance;
        zzqm.OooOo00(zzmc.class, instance);
    }

    private int zzd;
    private boolean zze;

    private zzmc() {
    }

    public static zzmc OooOo0() {
        return zzb;
    }

    // Answers the base class's numbered requests; unknown numbers throw.
    @Override
    public final Object OooO0oo(int i, Object obj, Object obj2) {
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
                    return new zzmb(null);
                }
                return new zzmc();
            }
            // Request 3 lands here: 3 minus 1 is 2, the value that stops the second test.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
