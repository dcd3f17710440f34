package com.google.android.gms.internal.mlkit_common;

public abstract class oOO000 {
    // Murmur3-style mixing of a hash code.
    public static int OooO00o(int i) {
        // Int overflow wraps, so the result can be any int, negative included.
        return Integer.rotateLeft(i * -862048943, 15) * 461845907;
    }
}
