/*
 * Declares an encoder for zzlr values. At class load it builds three FieldDescriptor constants:
 * numSamples, errorCode and metricResults. Each pairs its name with a property from its own zzae,
 * set to 1, 2 or 3 in that order, and the singleton is exposed as OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oo0000 implements ObjectEncoder {
    public static final o0oo0000 OooO00o = new o0oo0000();
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0O0;

    @Override
    public final void encode(Object value, Object context) {
        zzlr modelMetricsEvent = (zzlr) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Numbering follows the build order, so OooO0O0 is 1, OooO0OO is 2 and OooO0Oo is 3,
        // whatever order the fields are declared in above.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("numSamples");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("metricResults");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }
}
