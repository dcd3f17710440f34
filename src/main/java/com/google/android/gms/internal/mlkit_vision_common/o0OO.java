/*
 * Describes how a zzlb is encoded: a shared instance OooO00o, and two FieldDescriptors, errorCode
 * numbered 1 and textDetectionOptions numbered 2, each built once in the static block from its own
 * zzae. encode casts its arguments to zzlb and ObjectEncoderContext, so an argument of another
 * type fails with ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO implements ObjectEncoder {
    public static final o0OO OooO00o = new o0OO();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;

    static {
        // OooO0O0 (errorCode) takes number 1 and OooO0OO (textDetectionOptions) takes number 2,
        // each through a separate zzae.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("textDetectionOptions");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzlb message = (zzlb) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
