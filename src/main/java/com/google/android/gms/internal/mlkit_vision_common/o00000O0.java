/*
 * Describes how a zzbp is encoded with the Firebase encoders library, using a shared instance
 * OooO00o and three static FieldDescriptors. The descriptors are named logEventKey, eventCount and
 * inferenceDurationStats, like those in OooOo00 and Oooo0_2, and are built once in the static
 * block. encode casts its arguments to zzbp and ObjectEncoderContext, and an argument of another
 * type raises ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00000O0 implements ObjectEncoder {
    public static final o00000O0 OooO00o = new o00000O0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        // Each descriptor gets its number through a separate zzae: 1 for OooO0O0, 2 for OooO0OO
        // and 3 for OooO0Oo, and the OooO0O0() result of that zzae is attached as the descriptor's
        // property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventCount");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("inferenceDurationStats");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzbp message = (zzbp) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
