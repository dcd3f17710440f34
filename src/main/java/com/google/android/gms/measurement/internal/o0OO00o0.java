/*
 * A single mutable static zzae slot, which stays null until something assigns it.
 */
package com.google.android.gms.measurement.internal;

public abstract class o0OO00o0 {
    public static zzae OooO00o;
}
