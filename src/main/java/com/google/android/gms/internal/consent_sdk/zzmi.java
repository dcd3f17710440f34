/*
 * Holds three ints and two booleans. Its shared default is registered with zzqm during class
 * initialization, and its builders are zzmg instances. zzmx's descriptor lists zzmi.class among
 * its entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmi extends zzqm implements zzrr {
    private static final zzmi zzb;

    static {
        zzmi instance = new zzmi();
        zzb = instance;
        zzqm.OooOo00(zzmi.class, instance);
    }

    private int zzd;
    private int zzf;
    private boolean zzh;
    private boolean zzg;
    private int zze;

    private zzmi() {
    }

    public static zzmi OooOo0() {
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
                    return new zzmg(null);
                }
                return new zzmi();
            }
            // The array has seven entries, two of them the OooO00o fields of o00_2 and o00O0000_2.
            // zzml's descriptor uses o00O0000_2.OooO00o too.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", o00_2.OooO00o, "", o00O0000_2.OooO00o, "", ""});
        }
        return (byte) 1;
    }
}
