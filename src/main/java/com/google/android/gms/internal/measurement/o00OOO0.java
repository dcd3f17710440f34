/*
 * Holds a stateless shared instance of itself in OooO00o.
 */
package com.google.android.gms.internal.measurement;

public final class o00OOO0 {
    public static final o00OOO0 OooO00o = new o00OOO0();
}
