/*
 * Describes how a zzkn is encoded with the Firebase encoders library, using a shared instance
 * OooO00o and three FieldDescriptors. They are named detectorMode, streamModeSmoothingRatio and
 * rawSizeMaskEnabled, and the static block builds them once, numbered 1, 2 and 3. encode casts its
 * arguments to zzkn and ObjectEncoderContext, and an argument of another type raises
 * ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o0 implements ObjectEncoder {
    public static final o0O0o0 OooO00o = new o0O0o0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        // Each field gets a fresh zzae carrying its number, and the OooO0O0() result of that zzae
        // becomes the descriptor's property before build().
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorMode");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("streamModeSmoothingRatio");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("rawSizeMaskEnabled");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzkn message = (zzkn) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
