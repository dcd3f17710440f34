/*
 * Keeps a one-time initialized flag with two ways in. OooOO0 sets the flag unless OooOO0o reports
 * true, while OooOO0O always runs the OooOOO0 hook and then sets it. Both throw if the flag is
 * already set, and OooO throws if it is not.
 */
package com.google.android.gms.measurement.internal;

public abstract class o0OO0oO0 extends o0O0oo0o_2 {
    public boolean OooO0O0;

    public o0OO0oO0(zzic runtime) {
        super(runtime);
        OooO00o.OooOO0O();
    }

    public final void OooO() {
        if (!OooO0oo()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean OooO0oo() {
        return OooO0O0;
    }

    public final void OooOO0() {
        if (OooO0O0) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!OooOO0o()) {
            OooO00o.OooOO0o();
            OooO0O0 = true;
        }
    }

    public final void OooOO0O() {
        if (OooO0O0) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The subclass hook runs before the flag is set, so OooO inside the hook still throws.
        OooOOO0();
        OooO00o.OooOO0o();
        OooO0O0 = true;
    }

    public abstract boolean OooOO0o();

    public void OooOOO0() {
    }
}
