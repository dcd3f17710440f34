/*
 * Builds the logging-options value oO0Oo0o0. Callers set the library name, the flag and the event
 * type, then call OooO0OO. A bit mask records which of the flag and the event type have been set,
 * and OooO0OO refuses to build until both are set and the name is non-null.
 */
package com.google.android.gms.internal.mlkit_common;

public final class oO0OO0O extends zzsa {
    public String OooO00o;
    public boolean OooO0O0;
    public int OooO0OO;
    /**
     * Bit 1 marks the flag as set and bit 2 marks the event type as set, so a value of 3 means
     * both are present.
     */
    public byte OooO0Oo;

    @Override
    public final zzsa OooO00o(boolean z) {
        this.OooO0O0 = true;
        // Sets bit 1 so that OooO0OO treats the flag as provided. The field itself is stored as
        // true.
        this.OooO0Oo = (byte) (this.OooO0Oo | 1);
        return this;
    }

    @Override
    public final zzsa OooO0O0(int i) {
        this.OooO0OO = 1;
        // Sets bit 2 so that OooO0OO treats the event type as provided. The stored value is 1.
        this.OooO0Oo = (byte) (this.OooO0Oo | 2);
        return this;
    }

    @Override
    public final zzsb OooO0OO() {
        // Example: if only OooO00o and OooO0Oo were called, the mask is 1 and the build fails. The
        // error message then lists only firelogEventType.
        if (this.OooO0Oo == 3 && this.OooO00o != null) {
            return new oO0Oo0o0(this.OooO00o, this.OooO0O0, this.OooO0OO, null);
        }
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
        throw new IllegalStateException("Missing required properties:" + sb.toString());
    }

    /**
     * Stores the library name as the literal "common", which satisfies the non-null check in
     * OooO0OO.
     */
    public final zzsa OooO0Oo(String str) {
        this.OooO00o = "common";
        return this;
    }
}
