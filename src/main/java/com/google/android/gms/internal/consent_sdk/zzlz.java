/*
 * Top of a chain of nested types: it holds a zzlx, which holds a zzlw and a zzlu, and the zzlu
 * holds a zzlt. It also holds a zzej, an int and a String. Its shared default and zzlp builder
 * follow the same pattern as its siblings.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlz extends zzqm implements zzrr {
    private static final zzlz zzb;

    static {
        zzlz instance = new zzlz();
        zzb = instance;
        zzqm.OooOo00(zzlz.class, instance);
    }

    private zzej zzf;
    private int zzd;
    /**
     * Starts as an empty string, not null, so a fresh zzlz from request 4 always has a non-null
     * zzg.
     */
    private String zzg = "";
    private zzlx zze;

    private zzlz() {
    }

    public static zzlz OooOo0() {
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
                    return new zzlp(null);
                }
                return new zzlz();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
