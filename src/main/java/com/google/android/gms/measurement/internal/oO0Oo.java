/*
 * Runnable that forwards the boolean captured at construction to o00oO0o on the object returned by
 * the held o0oo0000's OooO0OO().
 */
package com.google.android.gms.measurement.internal;

public final class oO0Oo implements Runnable {
    public final boolean OooOo;
    public final o0oo0000 OooOoO0;

    public oO0Oo(o0oo0000 consent, boolean enabled) {
        this.OooOo = enabled;
        consent.getClass();
        this.OooOoO0 = consent;
    }

    @Override
    public final void run() {
        this.OooOoO0.OooO0OO().o00oO0o(this.OooOo);
    }
}
