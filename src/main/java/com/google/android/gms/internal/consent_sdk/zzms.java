/*
 * Holds two ints. One shared instance is built at class initialization, registered with zzqm and
 * returned by OooOo0, and its builders are zzmr instances. zzmx's descriptor lists zzms.class.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzms extends zzqm implements zzrr {
    private static final zzms zzb;

    static {
        zzms instance = new zzms();
        zzb = instance;
        zzqm.OooOo00(zzms.class, instance);
    }

    private int zzd;
    private int zze;

    private zzms() {
    }

    public static zzms OooOo0() {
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
                    return new zzmr(null);
                }
                return new zzms();
            }
            // Three entries, the last read from o00O000_2.OooO00o each time request 3 arrives.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", o00O000_2.OooO00o});
        }
        return (byte) 1;
    }
}
