/*
 * Holds a name, origin, key, timestamp and value that do not change after construction.
 * Preconditions checks run on the name, key and value before they are stored, but not on the
 * origin.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class l1 {
    public final String OooO00o;
    public final String OooO0O0;
    public final String OooO0OO;
    public final long OooO0Oo;
    public final Object OooO0o0;

    public l1(String name, String origin, String key, long timestamp, Object value) {
        Preconditions.OooO0oO(name);
        Preconditions.OooO0oO(key);
        Preconditions.OooOOO0(value);
        this.OooO00o = name;
        this.OooO0O0 = origin;
        this.OooO0OO = key;
        this.OooO0Oo = timestamp;
        this.OooO0o0 = value;
    }
}
