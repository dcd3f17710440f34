/*
 * Immutable value holding a library name, a flag and an event type. It is created by the builder
 * oO0OO0O. Equality and hashing use all three fields, and they compare against any zzsb through
 * its accessors, so other zzsb implementations with the same values count as equal.
 */
package com.google.android.gms.internal.mlkit_common;

public final class oO0Oo0o0 extends zzsb {
    public final String OooO00o;
    public final boolean OooO0O0;
    public final int OooO0OO;

    /**
     * The zzrt argument is not stored. Only the first three arguments become fields.
     */
    public oO0Oo0o0(String str, boolean z, int i, zzrt marker) {
        this.OooO00o = str;
        this.OooO0O0 = z;
        this.OooO0OO = i;
    }

    @Override
    public final int OooO00o() {
        return this.OooO0OO;
    }

    @Override
    public final String OooO0O0() {
        return this.OooO00o;
    }

    @Override
    public final boolean OooO0OO() {
        return this.OooO0O0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzsb) {
            zzsb other = (zzsb) obj;
            // The accessor names do not line up with the field names. OooO0O0 returns the name,
            // OooO0OO returns the flag and OooO00o returns the event type. A null name throws
            // NullPointerException here.
            return this.OooO00o.equals(other.OooO0O0()) && this.OooO0O0 == other.OooO0OO() && this.OooO0OO == other.OooO00o();
        }
    return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with the multiplier 1000003, and the flag contributes 1231 for true
        // and 1237 for false. Example: starting from h = name.hashCode(), the result is (((h ^
        // 1000003) * 1000003 ^ 1231) * 1000003) ^ type, with int overflow wrapping.
        return ((((this.OooO00o.hashCode() ^ 1000003) * 1000003) ^ (true != this.OooO0O0 ? 1237 : 1231)) * 1000003) ^ this.OooO0OO;
    }

    @Override
    public final String toString() {
        String str = this.OooO00o;
        boolean z = this.OooO0O0;
        // Produces text like MLKitLoggingOptions{libraryName=common, enableFirelog=true,
        // firelogEventType=1}.
        return "MLKitLoggingOptions{libraryName=" + str + ", enableFirelog=" + z + ", firelogEventType=" + this.OooO0OO + "}";
    }
}
