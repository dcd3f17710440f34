/*
 * Holds two ints. One shared instance is built at class initialization, registered with zzqm and
 * returned by OooOo0, and its builders are zzmt instances. zzmx's descriptor lists zzmv.class.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmv extends zzqm implements zzrr {
    private static final zzmv zzb;

    static {
        zzmv instance = new zzmv();
        zzb = instance;
        zzqm.OooOo00(zzmv.class, instance);
    }

    private int zzd;
    private int zze;

    private zzmv() {
    }

    public static zzmv OooOo0() {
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
                    return new zzmt(null);
                }
                return new zzmv();
            }
            // Matches zzms's descriptor except for the last entry, which is o00O000o_2.OooO00o
            // instead of o00O000_2.OooO00o.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", o00O000o_2.OooO00o});
        }
        return (byte) 1;
    }
}
