/*
 * Pairs a zzfb owner with a zzco callback: OooO00o has the owner's OooOO0O() object, checked
 * non-null, generate an event id into the callback, and OooO0O0 gives the callback null instead.
 */
package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class o00000O0 extends o000_2 {
    public final zzco OooOoo0;
    public final zzfb OooOoo;

    public o00000O0(zzfb owner, zzco callback) {
        super(owner, true);
        this.OooOoo0 = callback;
        Objects.requireNonNull(owner);
        this.OooOoo = owner;
    }

    @Override
    public final void OooO00o() {
        ((zzcr) Preconditions.checkNotNull(this.OooOoo.OooOO0O())).generateEventId(this.OooOoo0);
    }

    @Override
    public final void OooO0O0() {
        this.OooOoo0.OooO0oo(null);
    }
}
