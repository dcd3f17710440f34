/*
 * Starts subclasses with a four-slot Object array, a zero count and a boolean flag.
 */
package com.google.android.gms.internal.mlkit_common;

public abstract class oOO000o extends zzaa {
    public Object[] OooO00o = new Object[4];
    public int OooO0O0 = 0;
    public boolean OooO0OO;

    public oOO000o(int expectedSize) {
    }
}
