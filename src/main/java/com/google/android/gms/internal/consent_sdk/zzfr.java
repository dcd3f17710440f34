/*
 * Message type holding a zzfy, a zzfv and an int, with one shared default instance made at class
 * load, registered with zzqm and returned by OooOo0; zzfp builders start from that instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfr extends zzqm implements zzrr {
    private static final zzfr zzb = new zzfr();
    private int zzd;
    private zzfy zze;
    private zzfv zzf;

    static {
        zzqm.OooOo00(zzfr.class, zzb);
    }

    private zzfr() {
    }

    public static zzfr OooOo0() {
        return zzb;
    }

    // By operation code: 1 gives the initialized flag, 3 the message info, 4 a new instance,
    // 5 a new builder and 6 the default instance.
    @Override
    public final Object OooO0oo(int method, Object arg0, Object arg1) {
        int operation = method - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // Reached for code 2 or any code outside 1 to 6; for example, code 7
                            // becomes operation 6 and throws NullPointerException.
                            throw null;
                        }
                        return zzb;
                    }
                    return new zzfp(null);
                }
                return new zzfr();
            }
            // The three-entry array and the default instance go to zzqm.OooOOo0, and its result is
            // returned unchanged.
            Object[] objects = {"", "", ""};
            return zzqm.OooOOo0(zzb, "", objects);
        }
        return (byte) 1;
    }
}
