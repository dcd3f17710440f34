/*
 * Describes a zznm message type with its info string and object array, and decodes a flag integer
 * from the start of the info string. zzc maps those flags to 1, 2 or 3, and zza reports whether
 * bit 2 is set.
 */
package com.google.android.gms.internal.measurement;

public final class o0O implements o0O0O0o0_2 {
    public final zznm OooO00o;
    public final String OooO0O0;
    public final Object[] OooO0OO;
    // flags decoded from the leading characters of the info string
    public final int OooO0Oo;

    public o0O(zznm messageType, String info, Object[] objects) {
        this.OooO00o = messageType;
        this.OooO0O0 = info;
        this.OooO0OO = objects;
        char firstChar = info.charAt(0);
        if (firstChar < 55296) {
            this.OooO0Oo = firstChar;
            return;
        }
        // values of 0xD800 and above continue in the next character, 13 bits each
        int value = firstChar & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = info.charAt(index);
            // A character below 0xD800 ends the number, adding its bits above those already
            // collected; for example 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385.
            if (nextChar < 55296) {
                this.OooO0Oo = value | (nextChar << shift);
                return;
            } else {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }

    @Override
    public final int zzc() {
        int i = this.OooO0Oo;
        if ((i & 1) != 0) {
            return 1;
        }
        // Bit 1 wins over bit 4: flags 5 give 1, flags 4 give 3, flags 0 give 2.
        return (i & 4) == 4 ? 3 : 2;
    }

    @Override
    public final boolean zza() {
        return (this.OooO0Oo & 2) == 2;
    }

    @Override
    public final zznm zzb() {
        return this.OooO00o;
    }

    public final String OooO00o() {
        return this.OooO0O0;
    }

    public final Object[] OooO0O0() {
        return this.OooO0OO;
    }
}
