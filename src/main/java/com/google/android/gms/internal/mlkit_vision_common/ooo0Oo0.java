/*
 * Checks one map entry for nulls and throws NullPointerException naming which side is null while
 * showing the other. For example, a null key with value 7 gives "null key in entry: null=7". A
 * null key is reported even when the value is also null.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.Objects;

public abstract class ooo0Oo0 {
    public static void OooO00o(Object key, Object value) {
        if (key == null) {
            Objects.toString(value);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
