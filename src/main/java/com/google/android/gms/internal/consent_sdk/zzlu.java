/*
 * Holds an int, a zzlt and a zzhl. A shared default is built at class initialization and
 * registered with zzqm. OooO0oo returns the shared instance for request 6, a new zzlu for 4 and a
 * zzlr builder for 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlu extends zzqm implements zzrr {
    private static final zzlu zzb;

    static {
        zzlu instance = new zzlu();
        zzb = instance;
        // Runs before OooOo0 can first return, because calling a static method initializes the
        // class, so OooOo0 never returns null.
        zzqm.OooOo00(zzlu.class, instance);
    }

    private int zzd;
    private zzlt zze;
    private zzhl zzf;

    private zzlu() {
    }

    public static zzlu OooOo0() {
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
                    return new zzlr(null);
                }
                return new zzlu();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
