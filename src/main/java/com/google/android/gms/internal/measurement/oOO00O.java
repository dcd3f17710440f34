/*
 * Shared zzmk predicate whose OooO0o accepts only 1 and 2 and rejects every other int, including
 * 0.
 */
package com.google.android.gms.internal.measurement;

public final class oOO00O implements zzmk {
    public static final zzmk OooO00o = new oOO00O();

    @Override // com.google.android.gms.internal.measurement.zzmk
    public final boolean OooO0o(int n) {
        return n == 1 || n == 2;
    }
}
