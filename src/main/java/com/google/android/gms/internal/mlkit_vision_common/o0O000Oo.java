/*
 * Describes how a zzjr is encoded: a shared instance OooO00o, and a single FieldDescriptor,
 * errorCode, numbered 1 through a zzae and built once at class initialisation. encode casts its
 * arguments to zzjr and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O000Oo implements ObjectEncoder {
    public static final o0O000Oo OooO00o = new o0O000Oo();
    public static final FieldDescriptor OooO0O0;

    static {
        // This matches the errorCode descriptor in o0O; only the message type that encode casts to
        // is different.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzjr message = (zzjr) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
