/*
 * Callable that calls OooOooo() on the dispatcher's o00OoO0() object, then returns whatever that
 * object's o00ooo gives for the stored zzr request and Bundle params, passing the result through
 * unchanged.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class oO0OOO00 implements Callable {
    public final zzr OooO00o;
    public final Bundle OooO0O0;
    public final zzjd OooO0OO;

    public oO0OOO00(zzjd dispatcher, zzr request, Bundle params) {
        this.OooO00o = request;
        this.OooO0O0 = params;
        dispatcher.getClass();
        this.OooO0OO = dispatcher;
    }

    @Override
    public final Object call() {
        zzjd dispatcher = this.OooO0OO;
        dispatcher.o00OoO0().OooOooo();
        return dispatcher.o00OoO0().o00ooo(this.OooO00o, this.OooO0O0);
    }
}
