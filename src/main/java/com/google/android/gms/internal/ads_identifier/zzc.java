/*
 * Reads a boolean from a parcel as an int, where any nonzero value counts as true.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

public final class zzc {
    public static final int OooO00o;

    private zzc() {
    }

    public static boolean OooO00o(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    static {
        OooO00o = 0;
        zzc.class.getClassLoader();
    }
}
