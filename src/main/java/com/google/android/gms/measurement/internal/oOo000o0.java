/*
 * Abstract base that keeps a zzic, rejected at construction if null, and forwards its two
 * overridable methods, OooO0o and OooO0oO, to the matching methods on that zzic's OooO0O0()
 * result.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public abstract class oOo000o0 implements oO0O000 {

    public final zzic OooO00o;

    public oOo000o0(zzic component) {
        Preconditions.checkNotNull(component);
        this.OooO00o = component;
    }

    // The interface accessors below are stubs that always throw.
    @Override
    public final zzgu OooO00o() {
        // Throwing null raises a NullPointerException, which is what every one of these accessors
        // throws.
        throw null;
    }

    @Override
    public final zzhz OooO0O0() {
        throw null;
    }

    @Override
    public final zzae OooO0OO() {
        throw null;
    }

    @Override
    public final Context OooO0Oo() {
        throw null;
    }

    public void OooO0o() {
        OooO00o.OooO0O0().OooO0o();

    }

    @Override
    public final Clock OooO0o0() {
        throw null;
    }

    public void OooO0oO() {
        OooO00o.OooO0O0().OooO0oO();
    }
}
