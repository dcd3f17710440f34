/*
 * Static holder of a shared HashMap and a boolean check OooO00o, which calls zzmw.OooO00o before
 * producing its result.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.HashMap;
import java.util.Map;

public abstract class oO0000o0 {
    public static final Map OooO00o = new HashMap<>();

    public static boolean OooO00o(String flag) {
        zzmw.OooO00o();
        return Boolean.parseBoolean("");
    }
}
