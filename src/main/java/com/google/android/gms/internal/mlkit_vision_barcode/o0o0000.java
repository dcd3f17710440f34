/*
 * Declares a shared ObjectEncoder instance for zzqm values, whose static block builds the
 * descriptors options and errorCode from zzfa numbers 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0o0000 implements ObjectEncoder {
    public static final o0o0000 OooO00o = new o0o0000();

    static {
        // As in the other encoders, the number set on each fresh zzfa follows declaration order.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        zzfa optionsFieldNumberBuilder = new zzfa();
        optionsFieldNumberBuilder.OooO00o(1);
        optionsBuilder.withProperty(optionsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzfa errorCodeFieldNumberBuilder = new zzfa();
        errorCodeFieldNumberBuilder.OooO00o(2);
        errorCodeBuilder.withProperty(errorCodeFieldNumberBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A ClassCastException results when the arguments are not a zzqm and an
        // ObjectEncoderContext.
        zzqm optionsError = (zzqm) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
