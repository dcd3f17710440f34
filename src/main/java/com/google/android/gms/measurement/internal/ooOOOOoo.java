/*
 * Callable that first invokes OooOooo on the owner's o00OoO0() object and then returns the result
 * of o000000o().o0O0O00 for the stored key, fetching o00OoO0() anew for each step.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ooOOOOoo implements Callable {
    public final String OooO00o;
    public final zzjd OooO0O0;

    public ooOOOOoo(zzjd owner, String key) {
        OooO00o = key;
        Objects.requireNonNull(owner);
        OooO0O0 = owner;
    }

    @Override
    public final Object call() {
        zzjd owner = OooO0O0;
        owner.o00OoO0().OooOooo();
        return owner.o00OoO0().o000000o().o0O0O00(OooO00o);
    }
}
