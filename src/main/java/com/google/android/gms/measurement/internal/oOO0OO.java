/*
 * Shared stateless Function mapping a zzoh row to its OooOoO0 value.
 */
package com.google.android.gms.measurement.internal;

import java.util.function.Function;

public final class oOO0OO implements Function {
    public static final oOO0OO OooO00o = new oOO0OO();

    @Override
    public final Object apply(Object obj) {
        return ((zzoh) obj).OooOoO0;
    }
}
