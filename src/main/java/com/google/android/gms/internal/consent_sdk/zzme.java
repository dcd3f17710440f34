/*
 * Holds five ints, a String, a zzmc and a zzqq. It has the usual shared default registered with
 * zzqm, and its builders are zzma instances. Its descriptor array mixes empty strings with four
 * values fetched from zzos, zzow, zzou and zzoq.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzme extends zzqm implements zzrr {
    private static final zzme zzb;
    private int zzd;
    private int zze;
    private String zzj = "";
    private int zzg;
    private int zzf;
    private int zzh;
    private zzmc zzk;
    /**
     * Starts from zzqm.OooOOO() rather than null, so every new zzme gets its zzi from the base
     * class.
     */
    private zzqq zzi = zzqm.OooOOO();

    static {
        zzme instance = new zzme();
        zzb = instance;
        zzqm.OooOo00(zzme.class, instance);
    }

    private zzme() {
    }

    public static zzme OooOo0() {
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
                    return new zzma(null);
                }
                return new zzme();
            }
            // The array has twelve entries. Its four method calls run each time request 3 arrives,
            // not once per class.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", "", zzos.OooO00o(), "", zzow.OooO00o(), "", zzou.OooO00o(), "", zzoq.OooO00o(), "", ""});
        }
        return (byte) 1;
    }
}
