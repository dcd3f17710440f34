package com.google.android.gms.common;

import java.util.Arrays;

/** Wraps a byte array; the superclass receives a copy of its first 25 bytes. */
public final class OooOo00 extends OooOOOO_2 {
    public final byte[] OooOoO0;

    public OooOo00(byte[] encodedCertificate) {
        // The superclass gets only the first 25 bytes. A shorter array is zero-padded to 25 by
        // copyOfRange.
        super(Arrays.copyOfRange(encodedCertificate, 0, 25));
        this.OooOoO0 = encodedCertificate;
    }

    /** Returns the original byte array this instance was constructed with. */
    @Override
    public final byte[] Oooo00o() {
        // Returns the stored array itself, not a copy.
        return this.OooOoO0;
    }
}
