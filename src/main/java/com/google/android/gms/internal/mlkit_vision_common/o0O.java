/*
 * Describes how a zzkq is encoded: a shared instance OooO00o, and one FieldDescriptor, errorCode,
 * numbered 1 through a zzae and built once in the static block. encode casts its arguments to zzkq
 * and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O implements ObjectEncoder {
    public static final o0O OooO00o = new o0O();
    public static final FieldDescriptor OooO0O0;

    static {
        // The only descriptor takes its number, 1, from a zzae whose OooO0O0() result is attached
        // as the property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzkq message = (zzkq) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
