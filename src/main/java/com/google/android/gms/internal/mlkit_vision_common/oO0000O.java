/*
 * Immutable zzme holding a name string, a boolean and an int. equals and hashCode are defined over
 * all three, so equal option sets match as map keys.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class oO0000O extends zzme {
    public final boolean OooO0O0;
    public final int OooO0OO;
    public final String OooO00o;

    /**
     * The zzlz argument is not stored.
     */
    public oO0000O(String str, boolean z, int i, zzlz ignored) {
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
        if (obj instanceof zzme) {
            zzme loggingOptions = (zzme) obj;
            // Compares through the zzme accessors, so it matches any zzme implementation with the
            // same three values, not just this class. The name must be non-null or this call
            // throws.
            if (this.OooO00o.equals(loggingOptions.OooO0O0()) && this.OooO0O0 == loggingOptions.OooO0OO() && this.OooO0OO == loggingOptions.OooO00o()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field using the multiplier 1000003. The boolean contributes 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses.
        int hashCode = (this.OooO00o.hashCode() ^ 1000003) * 1000003;
        return ((hashCode ^ (true != this.OooO0O0 ? 1237 : 1231)) * 1000003) ^ this.OooO0OO;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + this.OooO00o + ", enableFirelog=" + this.OooO0O0 + ", firelogEventType=" + this.OooO0OO + "}";
    }
}
