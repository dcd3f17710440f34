/*
 * Declares a shared ObjectEncoder instance for zzqg values, whose static block builds an errorCode
 * descriptor from a zzfa set to 1.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OOOO00 implements ObjectEncoder {
    public static final o0OOOO00 OooO00o = new o0OOOO00();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzfa errorCodeFieldNumberBuilder = new zzfa();
        errorCodeFieldNumberBuilder.OooO00o(1);
        errorCodeBuilder.withProperty(errorCodeFieldNumberBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException when the arguments are not a zzqg and an
        // ObjectEncoderContext.
        zzqg errorInfo = (zzqg) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
