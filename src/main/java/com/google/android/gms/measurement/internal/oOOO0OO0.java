/*
 * Subclass of w0 whose static helper rejects every call with SecurityException and whose OooOO0O
 * always returns false.
 */
package com.google.android.gms.measurement.internal;

public final class oOOO0OO0 extends w0 {
    public oOOO0OO0(zzpg zzpg) {
        super(zzpg);
    }

    public static final String OooOO0o(String first, String second) {
        throw new SecurityException("This implementation should not be used.");
    }

    @Override
    public final boolean OooOO0O() {
        return false;
    }
}
