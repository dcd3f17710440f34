/*
 * Encoder whose static block builds two Firebase field descriptors, options numbered 1 and
 * errorCode numbered 2. Each uses a fresh zzay object whose annotation becomes the descriptor's
 * property. Its one static instance carries no state.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOo000o0 implements ObjectEncoder {
    public static final oOo000o0 OooO00o = new oOo000o0();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptors of the encoded fields; none of them is kept.
    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        optionsBuilder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        errorCodeBuilder.withProperty(fieldTagBuilder2.OooO0O0()).build();
    }
}
