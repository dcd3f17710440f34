/*
 * Holds a zzlw, a zzlu and an int, so it sits above both of those types, and zzlz in turn holds a
 * zzlx. Its shared default comes from the static block, and its builders are zzlq instances.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlx extends zzqm implements zzrr {
    private static final zzlx zzb;

    static {
        zzlx instance = new zzlx();
        zzb = instance;
        zzqm.OooOo00(zzlx.class, instance);
    }

    private zzlw zzf;
    private int zzd;
    private zzlu zze;

    private zzlx() {
    }

    public static zzlx OooOo0() {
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
                    return new zzlq(null);
                }
                return new zzlx();
            }
            // The descriptor array has three entries, as many as the fields declared above.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
