/*
 * Collects a name, a boolean and an int for a zzme, then builds an oO0000O from them in OooO0OO.
 * OooO0Oo is a bitmask of which setters have run: bit 1 for OooO00o(boolean) and bit 2 for
 * OooO0O0(int). The name has no bit; it is checked with a null test instead.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class oO00000o extends zzmd {
    public boolean OooO0O0;
    public int OooO0OO;
    public byte OooO0Oo;
    public String OooO00o;

    // Stores a fixed value regardless of the argument.
    @Override
    public final zzmd OooO00o(boolean z) {
        this.OooO0O0 = true;
        this.OooO0Oo = (byte) (this.OooO0Oo | 1);
        return this;
    }

    // Stores a fixed value regardless of the argument.
    @Override
    public final zzmd OooO0O0(int i) {
        this.OooO0OO = 1;
        this.OooO0Oo = (byte) (this.OooO0Oo | 2);
        return this;
    }

    @Override
    public final zzme OooO0OO() {
        // A mask of 3 means both bits are set. Together with a non-null name, that is the only
        // path that returns an object.
        if (this.OooO0Oo == 3) {
            String str = this.OooO00o;
            if (str != null) {
                return new oO0000O(str, this.OooO0O0, this.OooO0OO, null);
            }
        }
        // Otherwise each missing property is named. For example, with the name set and mask 1, the
        // message is "Missing required properties: firelogEventType".
        StringBuilder sb = new StringBuilder();
        if (this.OooO00o == null) {
            sb.append(" libraryName");
        }
        if ((this.OooO0Oo & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((this.OooO0Oo & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    // Stores a fixed value regardless of the argument.
    public final zzmd OooO0Oo(String str) {
        this.OooO00o = "vision-common";
        return this;
    }
}
