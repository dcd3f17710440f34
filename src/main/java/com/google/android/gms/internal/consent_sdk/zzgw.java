/*
 * Message with two int and two string fields plus a bitmask zzd. Each static setter stores one
 * value and ORs its own bit (1 zze, 2 zzf, 4 zzg, 8 zzh), so zzd shows which fields were set.
 * OooOo0 yields a zzgv builder from the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgw extends zzqm implements zzrr {
    private static final zzgw zzb = new zzgw();
    private int zzd;
    private int zze;
    private int zzh;
    private String zzf = "";
    private String zzg = "";

    static {
        zzqm.OooOo00(zzgw.class, zzb);
    }

    private zzgw() {
    }

    /**
     * str.getClass() makes a null string fail with NullPointerException before zzd or zzg changes;
     * setting twice keeps bit 4 and replaces the value.
     */
    public static void OooOo(zzgw message, String str) {
        str.getClass();
        message.zzd |= 4;
        message.zzg = str;
    }

    public static zzgv OooOo0() {
        return (zzgv) zzb.OooOO0O();
    }

    public static zzgw OooOo0O() {
        return zzb;
    }

    public static void OooOo0o(zzgw message, int i) {
        message.zzd |= 8;
        message.zzh = i;
    }

    /**
     * Stores the value before setting the bit, unlike the other setters; for example, with zzd at
     * 6, zzd becomes 7.
     */
    public static void OooOoO(zzgw message, int i) {
        message.zze = i;
        message.zzd = 1 | message.zzd;
    }

    public static void OooOoO0(zzgw message, String str) {
        str.getClass();
        message.zzd |= 2;
        message.zzf = str;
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
                    return new zzgv(null);
                }
                return new zzgw();
            }
            Object[] objects = {"", "", "", "", ""};
            return zzqm.OooOOo0(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
