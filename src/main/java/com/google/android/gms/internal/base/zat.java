/*
 * Holds a default zaq, a BlockingExecutorFactory, and a volatile current factory initialized to
 * that default; OooO00o() returns whatever the current field holds.
 */
package com.google.android.gms.internal.base;

import app.drawable.BlockingExecutorFactory;

public final class zat {
    public static final zaq OooO00o = new BlockingExecutorFactory(null);
    public static volatile zaq OooO0O0;

    static {
        zaq executorFactory = OooO00o;
        OooO0O0 = executorFactory;
    }

    public static zaq OooO00o() {
        return OooO0O0;
    }
}
