/*
 * Holds two booleans and an int. Its shared default is made and registered with zzqm during class
 * initialization. Its builder type is zzlv, and zzlx holds a zzlw among its fields.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlw extends zzqm implements zzrr {
    private static final zzlw zzb;

    static {
        zzlw instance = new zzlw();
        zzb = instance;
        zzqm.OooOo00(zzlw.class, instance);
    }

    private boolean zzf;
    private boolean zze;
    private int zzd;

    private zzlw() {
    }

    public static zzlw OooOo0() {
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
                    return new zzlv(null);
                }
                // Request 4 (4 minus 1 is 3) gives a fresh zzlw whose booleans are false and whose
                // int is zero, not a copy of zzb.
                return new zzlw();
            }
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
