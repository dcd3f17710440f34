/*
 * Collects a file owner, purpose and checks plus a hasDifferentDmaOwner marker, and OooO0O0 turns
 * them into an o000oOoO_2 only when all four are set. Each setter returns this so calls can chain;
 * OooO00o records only that it was called, not the boolean passed to it.
 */
package com.google.android.gms.internal.measurement;

public final class Oooo0_2 extends zzbz {
    // file owner
    public String OooO00o;
    // 1 once hasDifferentDmaOwner has been set
    public byte OooO0O0;
    // file purpose
    public int OooO0Oo;
    // file checks
    public int OooO0OO;

    @Override
    public final zzbz OooO00o(boolean value) {
        this.OooO0O0 = 1;
        return this;
    }

    @Override
    public final zzbz OooO0Oo(int i) {
        this.OooO0Oo = i;
        return this;
    }

    @Override
    public final zzbz OooO0OO(int i) {
        this.OooO0OO = i;
        return this;
    }

    public final zzbz OooO0o0(String str) {
        this.OooO00o = str;
        return this;
    }

    @Override
    public final zzca OooO0O0() {
        // A zero purpose or checks value counts as unset, so both must be non-zero to build.
        if (this.OooO0O0 == 1 && this.OooO00o != null && this.OooO0OO != 0 && this.OooO0Oo != 0) {
            return new o000oOoO_2(this.OooO00o, false, this.OooO0OO, null, null, this.OooO0Oo, null);
        }
        StringBuilder sb = new StringBuilder();
        if (this.OooO00o == null) {
            sb.append(" fileOwner");
        }
        if (this.OooO0O0 == 0) {
            sb.append(" hasDifferentDmaOwner");
        }
        if (this.OooO0OO == 0) {
            sb.append(" fileChecks");
        }
        if (this.OooO0Oo == 0) {
            sb.append(" filePurpose");
        }
        // Example: with only the owner set, the message reads "Missing required properties:
        // hasDifferentDmaOwner fileChecks filePurpose".
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
