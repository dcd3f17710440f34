/*
 * Message with two string fields, both starting empty, and an int zzd whose bits record which
 * setter has run. The static setters take their target message explicitly, and OooOo0 gets a zzgs
 * builder from the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgt extends zzqm implements zzrr {
    private static final zzgt zzb = new zzgt();
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        zzqm.OooOo00(zzgt.class, zzb);
    }

    private zzgt() {
    }

    /**
     * Sets zzf and bit 2 of zzd; str.getClass() throws NullPointerException on null before either
     * field changes, and a repeat call keeps the bit and replaces the string.
     */
    public static void OooOo(zzgt message, String str) {
        str.getClass();
        message.zzd |= 2;
        message.zzf = str;
    }

    /**
     * Casts the result of the default instance's OooOO0O to zzgs, the same builder type that
     * OooO0oo creates for code 5.
     */
    public static zzgs OooOo0() {
        return (zzgs) zzb.OooOO0O();
    }

    public static zzgt OooOo0O() {
        return zzb;
    }

    /**
     * Mirrors OooOo but targets zze and bit 1; for example, calling both setters leaves zzd at 3.
     */
    public static void OooOo0o(zzgt message, String str) {
        str.getClass();
        message.zzd |= 1;
        message.zze = str;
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
                            throw null;
                        }
                        return zzb;
                    }
                    return new zzgs(null);
                }
                return new zzgt();
            }
            Object[] objects = {"", "", ""};
            return zzqm.OooOOo0(zzb, "", objects);
        }
        return (byte) 1;
    }
}
