/*
 * Describes how a zzko is encoded: a shared instance OooO00o, and one FieldDescriptor, confidence,
 * numbered 1 through a zzae and built once in the static block. encode casts its arguments to zzko
 * and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0oo00 implements ObjectEncoder {
    public static final o0O0oo00 OooO00o = new o0O0oo00();
    public static final FieldDescriptor OooO0O0;

    static {
        // The single descriptor is built in one pass: name, then a zzae numbered 1, then its
        // OooO0O0() result as the property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzko message = (zzko) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
