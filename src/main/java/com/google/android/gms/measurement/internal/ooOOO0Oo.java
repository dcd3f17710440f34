/*
 * Captures three strings, a long, a Bundle and three booleans, and on run() passes all eight to
 * the zzlj owner's OooOo0 in the order the constructor received them, on whichever thread executes
 * this Runnable.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.Objects;

public final class ooOOO0Oo implements Runnable {
    public final String OooOo;
    public final String OooOoO0;
    public final long OooOoO;
    public final Bundle OooOoOO;
    public final boolean OooOoo0;
    public final boolean OooOoo;
    public final boolean OooOooO;
    public final String OooOooo;
    public final zzlj Oooo000;

    public ooOOO0Oo(zzlj owner, String origin, String name, long timestamp, Bundle params, boolean internal, boolean realtime, boolean persist, String appId) {
        this.OooOo = origin;
        this.OooOoO0 = name;
        this.OooOoO = timestamp;
        this.OooOoOO = params;
        this.OooOoo0 = internal;
        this.OooOoo = realtime;
        this.OooOooO = persist;
        this.OooOooo = appId;
        // Only the owner is checked for null; the Bundle reference is stored, not copied, so
        // changes the caller makes to it before run() are what OooOo0 sees.
        Objects.requireNonNull(owner);
        this.Oooo000 = owner;
    }

    @Override
    public final void run() {
        Oooo000.OooOo0(OooOo, OooOoO0, OooOoO, OooOoOO, OooOoo0, OooOoo, OooOooO, OooOooo);
    }
}
