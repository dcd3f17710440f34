/*
 * Encoder with a single stateless static instance. Its static block builds one Firebase field
 * descriptor, errorCode, whose property is an annotation from a zzay object given the number 1.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOo000Oo implements ObjectEncoder {
    public static final oOo000Oo OooO00o = new oOo000Oo();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptor of the encoded field; it is not kept.
    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        errorCodeBuilder.withProperty(fieldTagBuilder.OooO0O0()).build();
    }
}
