/*
 * Encoder whose static block builds two Firebase field descriptors, errorSpace numbered 1 and
 * errorCode numbered 2. Each is given an annotation from its own zzay object as its property. The
 * class keeps no instance state, so the one static instance is enough.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOOoOOO0 implements ObjectEncoder {
    public static final oOOoOOO0 OooO00o = new oOOoOOO0();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptors of the encoded fields; none of them is kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorSpace");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
    }
}
