/*
 * A zzqm subtype with no fields. Its one shared instance is built and registered with zzqm when
 * the class initializes, and OooOo0 returns it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlt extends zzqm implements zzrr {
    private static final zzlt zzb;

    static {
        zzlt instance = new zzlt();
        zzb = instance;
        zzqm.OooOo00(zzlt.class, instance);
    }

    private zzlt() {
    }

    public static zzlt OooOo0() {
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
                        // throw null raises NullPointerException, so request 2 and any number
                        // outside 1 to 6 fail here.
                        throw null;
                    }
                    return new zzls(null);
                }
                return new zzlt();
            }
            // With no fields, zzlt passes null where its sibling types pass an Object array to
            // zzqm.OooOOo0.
            return zzqm.OooOOo0(zzb, "", null);
        }
        return (byte) 1;
    }
}
