/*
 * Holds a single int constant that a static initializer sets to 0.
 */
package com.google.android.gms.internal.ads_identifier;

public class zzh {
    public static final int OooO00o;

    static {
        OooO00o = 0;
    }
}
