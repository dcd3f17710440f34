/*
 * Message with an int, a string and a long field, where bits 1, 2 and 4 of zzd record which field
 * was set. The static setters take the target explicitly, and OooOo0 yields a zzgx builder from
 * the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgy extends zzqm implements zzrr {
    private static final zzgy zzb = new zzgy();
    private int zzd;
    private int zze;
    private long zzg;
    private String zzf = "";

    static {
        zzqm.OooOo00(zzgy.class, zzb);
    }

    private zzgy() {
    }

    /**
     * Sets bit 4 and stores the long unchanged, so zzd at 3 becomes 7.
     */
    public static void OooOo(zzgy message, long j) {
        message.zzd |= 4;
        message.zzg = j;
    }

    public static zzgx OooOo0() {
        return (zzgx) zzb.OooOO0O();
    }

    public static zzgy OooOo0O() {
        return zzb;
    }

    public static void OooOo0o(zzgy message, String str) {
        message.zzd |= 2;
        message.zzf = str;
    }

    /**
     * Stores the argument minus 2, so 3 becomes 1 and 2 becomes 0; Integer.MIN_VALUE wraps to a
     * large positive value under int arithmetic.
     */
    public static void OooOoO0(zzgy message, int i) {
        message.zze = i - 2;
        message.zzd |= 1;
    }

    // By operation code: 1 gives the initialized flag, 3 the message info, 4 a new instance,
    // 5 a new builder and 6 the default instance.
    @Override
    public final Object OooO0oo(int method, Object arg0, Object arg1) {
        // Only codes 1, 3, 4, 5 and 6 return; any other code ends at throw null.
        int operation = method - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            throw null;
                        }
                        return zzb;
                    }
                    return new zzgx(null);
                }
                return new zzgy();
            }
            Object[] objects = {"", "", "", ""};
            return zzqm.OooOOo0(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
