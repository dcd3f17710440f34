/*
 * Runnable that, when run, calls OooooOo on the handler's OooO00o.Oooo0O0() with the stored
 * AtomicReference, null, the two kept strings and the flag.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class oOo00o00 implements Runnable {

    public final zzlj OooOoo0;
    /**
     * Raw AtomicReference shared with whoever built this Runnable, since the same instance is
     * passed on rather than copied.
     */
    public final AtomicReference OooOo;
    public final String OooOoO0;
    public final String OooOoO;
    public final boolean OooOoOO;

    // The first string is accepted but not kept; null is passed in its place.
    public oOo00o00(zzlj handler, AtomicReference resultRef, String ignored, String name, String origin,
            boolean enabled) {
        this.OooOo = resultRef;
        this.OooOoO0 = name;
        this.OooOoO = origin;
        this.OooOoOO = enabled;
        this.OooOoo0 = Objects.requireNonNull(handler);
    }

    @Override
    public void run() {
        OooOoo0.OooO00o.Oooo0O0().OooooOo(OooOo, null, OooOoO0, OooOoO, OooOoOO);
    }
}
