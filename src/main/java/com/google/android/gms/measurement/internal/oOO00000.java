/*
 * Implements m1 by turning each call into an "_err" event on the zzlj manager, with "auto" as its
 * first argument and the given Bundle as extras.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class oOO00000 implements m1 {
    public final zzlj OooO00o;

    public oOO00000(zzlj manager) {
        manager.getClass();
        this.OooO00o = manager;
    }

    @Override
    public final void OooO00o(String message, String category, Bundle extras) {
        zzlj manager = this.OooO00o;
        // A non-empty message goes to OooOo0O as an extra argument; a null or empty message uses
        // OooOOOO instead.
        if (!TextUtils.isEmpty(message)) {
            manager.OooOo0O("auto", "_err", extras, message);
        } else {
            manager.OooOOOO("auto", "_err", extras);
        }
    }
}
