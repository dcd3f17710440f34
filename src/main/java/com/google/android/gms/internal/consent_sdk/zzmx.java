/*
 * Holds five ints and an Object field, with a shared default registered with zzqm and zzmf
 * builders. Its descriptor names five classes: zzmi, zzml, zzmv, zzmo and zzms.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmx extends zzqm implements zzrr {
    private static final zzmx zzb;

    static {
        zzmx instance = new zzmx();
        zzb = instance;
        zzqm.OooOo00(zzmx.class, instance);
    }

    private int zzh;
    private int zzd;
    private Object zzf;
    /**
     * The explicit 0 equals the Java default, so a fresh zzmx from request 4 starts with zze at 0.
     */
    private int zze = 0;
    private int zzg;
    private int zzi;

    private zzmx() {
    }

    public static zzmx OooOo0() {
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
                    return new zzmf(null);
                }
                return new zzmx();
            }
            // Thirteen entries: six empty strings, zzoq.OooO00o(), o00oOoo_2.OooO00o, and then the
            // five class literals.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", "", "", "", zzoq.OooO00o(), "", o00oOoo_2.OooO00o, zzmi.class, zzml.class, zzmv.class, zzmo.class, zzms.class});
        }
        return (byte) 1;
    }
}
