/*
 * A Handler on the calling thread's looper, or on a given looper, that also keeps the main looper
 * in OooO00o.
 */
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

public final class zza extends Handler {
    public final Looper OooO00o = Looper.getMainLooper();

    public zza() {
    }

    public zza(Looper looper) {
        super(looper);
    }
}
