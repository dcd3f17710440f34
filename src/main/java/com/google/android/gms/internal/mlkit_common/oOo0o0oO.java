/*
 * Encoder whose static block builds two Firebase field descriptors, result numbered 1 and ok
 * numbered 2. Each takes an annotation from its own zzay object as its property. The class has no
 * instance fields, so its one static instance serves all uses.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOo0o0oO implements ObjectEncoder {
    public static final oOo0o0oO OooO00o = new oOo0o0oO();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptors of the encoded fields; none of them is kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("result");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("ok");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
    }
}
