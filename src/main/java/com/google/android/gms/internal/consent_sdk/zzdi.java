/*
 * Returns the object itself if it is a CharSequence, otherwise its toString(). A null object
 * throws NullPointerException.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Objects;

public final class zzdi {
    public static final CharSequence OooO00o(Object obj, String str) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }
}
