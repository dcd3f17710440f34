/*
 * Factory contract for building ExecutorService instances from a ThreadFactory, with one or two
 * extra integer arguments.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zaq {
    ExecutorService OooO0O0(ThreadFactory threadFactory, int i);

    ExecutorService OooO00o(int i, ThreadFactory threadFactory, int i2);
}
