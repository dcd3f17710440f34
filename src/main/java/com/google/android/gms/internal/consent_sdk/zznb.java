/*
 * Holds three ints. A shared default is built and registered with zzqm at class initialization,
 * and its builders are zzmy instances. Its descriptor uses zzos.OooO00o(), which zzme's descriptor
 * also calls, and o00O00_2.OooO00o.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznb extends zzqm implements zzrr {
    private static final zznb zzb;

    static {
        zznb instance = new zznb();
        zzb = instance;
        zzqm.OooOo00(zznb.class, instance);
    }

    private int zzd;
    private int zzf;
    private int zze;

    private zznb() {
    }

    public static zznb OooOo0() {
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
                        // Request 2, and any request below 1 or above 6, reaches this line and
                        // throws NullPointerException.
                        throw null;
                    }
                    return new zzmy(null);
                }
                return new zznb();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", zzos.OooO00o(), "", o00O00_2.OooO00o});
        }
        return (byte) 1;
    }
}
