package com.google.android.gms.internal.mlkit_common;

public abstract class oOO0000 {
    // Throws if the key or the value of a map entry is null.
    public static void OooO00o(Object key, Object value) {
        if (key == null) {
            // The capacity is the value's text length plus 24, the length of the fixed prefix. The
            // key is checked first, so two nulls report the key.
            throw new NullPointerException(new StringBuilder(String.valueOf(String.valueOf(value)).length() + 24).append("null key in entry: null=").append(value).toString());
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key.toString() + "=null");
        }
    }
}
