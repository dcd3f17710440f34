/*
 * Encoder with a single stateless static instance. Its static block builds one Firebase field
 * descriptor, userSelectedArea, numbered 1 through a zzay annotation passed to withProperty.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOo00OO0 implements ObjectEncoder {
    public static final oOo00OO0 OooO00o = new oOo00OO0();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptor of the encoded field; it is not kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("userSelectedArea");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
    }
}
