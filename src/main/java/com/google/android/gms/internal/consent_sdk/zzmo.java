/*
 * Holds three ints, two zzte references and an Object field, with a shared default built at class
 * initialization and zzmm builders. Its descriptor ends with o0O0ooO_2.OooO00o and zzqa.class, and
 * zzmx lists zzmo.class in its own descriptor.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmo extends zzqm implements zzrr {
    private static final zzmo zzb;

    static {
        zzmo instance = new zzmo();
        zzb = instance;
        zzqm.OooOo00(zzmo.class, instance);
    }

    private int zzd;
    private zzte zzg;
    /**
     * The explicit 0 equals the Java default, so a new zzmo starts with zze at 0 either way.
     */
    private int zze = 0;
    private Object zzf;
    private int zzi;
    private zzte zzh;

    private zzmo() {
    }

    public static zzmo OooOo0() {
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
                    return new zzmm(null);
                }
                return new zzmo();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", "", "", "", "", o0O0ooO_2.OooO00o, zzqa.class});
        }
        return (byte) 1;
    }
}
