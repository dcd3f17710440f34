/*
 * Forwards each zzgsv value it receives to the wrapped zzz target; a null target makes the
 * constructor throw.
 */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.zzgsv;
import com.google.android.gms.internal.ads.zzgsw;

import java.util.Objects;

public final class Oooo000_2 implements zzgsw {

    public final zzz OooO00o;

    public Oooo000_2(zzz target) {
        Objects.requireNonNull(target);
        this.OooO00o = target;
    }

    @Override
    public final void OooO00o(zzgsv value) {
        OooO00o.OooO0Oo(value);
    }
}
