/*
 * Holds two strings, an arbitrary value and a long captured at construction, and on run() forwards
 * them unchanged to the zzlj owner's OooOoOO in constructor order.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class ooOOO00O implements Runnable {
    public final String OooOo;
    public final String OooOoO0;
    public final Object OooOoO;
    public final long OooOoOO;
    public final zzlj OooOoo0;

    public ooOOO00O(zzlj owner, String name, String origin, Object value, long timestamp) {
        this.OooOo = name;
        this.OooOoO0 = origin;
        this.OooOoO = value;
        this.OooOoOO = timestamp;
        // Only the owner is null-checked; a null value or string is passed through as given.
        Objects.requireNonNull(owner);
        this.OooOoo0 = owner;
    }

    @Override
    public final void run() {
        OooOoo0.OooOoOO(this.OooOo, this.OooOoO0, this.OooOoO, this.OooOoOO);
    }
}
