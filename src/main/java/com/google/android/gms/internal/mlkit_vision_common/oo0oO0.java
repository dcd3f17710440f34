/*
 * Declares an encoder for zzkt values. At class load it builds eight FieldDescriptor constants:
 * inferenceCommonLogEvent, options, inputLength, outputLength, loadDictionaryErrorCode,
 * translateResultStatusCode, status and downloadHttpResponseCode. Each pairs its name with a
 * property from its own zzae, given a distinct integer from 1 to 8 in that order. The singleton
 * and descriptors are public static, and the singleton is created before the block assigns the
 * descriptors.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oo0oO0 implements ObjectEncoder {
    public static final oo0oO0 OooO00o = new oo0oO0();
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO0oO;

    @Override
    public final void encode(Object value, Object context) {
        zzkt translateLogEvent = (zzkt) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Numbers by build order: OooO0O0 is 1, OooO0OO 2, OooO0Oo 3, OooO0o0 4, OooO0o 5, OooO0oO
        // 6, OooO0oo 7 and OooO 8. The field declarations above are in a different order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        // Each descriptor builds its property from a separate zzae, set to that descriptor's
        // number before OooO0O0 is called.
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("inputLength");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("outputLength");
        zzae protoFieldBuilder4 = new zzae();
        protoFieldBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(protoFieldBuilder4.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("loadDictionaryErrorCode");
        zzae protoFieldBuilder5 = new zzae();
        protoFieldBuilder5.OooO00o(5);
        OooO0o = builder5.withProperty(protoFieldBuilder5.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("translateResultStatusCode");
        zzae protoFieldBuilder6 = new zzae();
        protoFieldBuilder6.OooO00o(6);
        OooO0oO = builder6.withProperty(protoFieldBuilder6.OooO0O0()).build();
        // status takes number 7, after translateResultStatusCode, and is stored in OooO0oo.
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("status");
        zzae protoFieldBuilder7 = new zzae();
        protoFieldBuilder7.OooO00o(7);
        OooO0oo = builder7.withProperty(protoFieldBuilder7.OooO0O0()).build();
        // The last descriptor, number 8, goes into the field named OooO.
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("downloadHttpResponseCode");
        zzae protoFieldBuilder8 = new zzae();
        protoFieldBuilder8.OooO00o(8);
        OooO = builder8.withProperty(protoFieldBuilder8.OooO0O0()).build();
    }
}
