/*
 * Subclass of Oooo0_2 whose OooO00o override calls OooOOo0 on the zzlj given at construction,
 * which must be non-null.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class oOo0o0oO extends Oooo0_2 {

    public final zzlj OooO0o0;

    public oOo0o0oO(zzlj userPropertyManager, oO0O000 component) {
        super(component);
        this.OooO0o0 = Objects.requireNonNull(userPropertyManager);
    }

    @Override
    public final void OooO00o() {
        OooO0o0.OooOOo0();
    }
}
