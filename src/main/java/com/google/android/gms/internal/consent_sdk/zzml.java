/*
 * Holds two ints and a boolean. Its shared default is made in the static block, registered with
 * zzqm and handed out by OooOo0, and its builders are zzmk instances.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzml extends zzqm implements zzrr {
    private static final zzml zzb;

    static {
        zzml instance = new zzml();
        zzb = instance;
        zzqm.OooOo00(zzml.class, instance);
    }

    private int zzd;
    private boolean zzf;
    private int zze;

    private zzml() {
    }

    public static zzml OooOo0() {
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
                        // Request 2 ends here: 2 minus 1 is 1, which none of the tests above
                        // catch.
                        throw null;
                    }
                    return new zzmk(null);
                }
                return new zzml();
            }
            // Uses the same o00O0000_2.OooO00o value that zzmi's descriptor holds.
            return zzqm.OooOOo0(zzb, "", new Object[]{"", "", o00O0000_2.OooO00o, ""});
        }
        return (byte) 1;
    }
}
