/*
 * Declares an encoder for zzie values, which carry timing figures in milliseconds. At class load
 * it builds six FieldDescriptor constants: maxMs, minMs, avgMs, firstQuartileMs, medianMs and
 * thirdQuartileMs. Each pairs its name with a property from a fresh zzae given a distinct integer
 * from 1 to 6 in that order. The singleton OooO00o is initialised first, so the descriptors are
 * still null while it is constructed.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oOO00O implements ObjectEncoder {
    public static final oOO00O OooO00o = new oOO00O();
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0oO;

    @Override
    public final void encode(Object value, Object context) {
        zzie latencyStats = (zzie) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Mapping of build order to fields: maxMs 1 to OooO0O0, minMs 2 to OooO0OO, avgMs 3 to
        // OooO0Oo, firstQuartileMs 4 to OooO0o0, medianMs 5 to OooO0o, thirdQuartileMs 6 to
        // OooO0oO. Keep this pairing in mind when adding a field, since declaration order differs.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxMs");
        // A new zzae per descriptor keeps each number set on its own object before OooO0O0 turns
        // it into the property.
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("minMs");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("avgMs");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("firstQuartileMs");
        zzae protoFieldBuilder4 = new zzae();
        protoFieldBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(protoFieldBuilder4.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("medianMs");
        zzae protoFieldBuilder5 = new zzae();
        protoFieldBuilder5.OooO00o(5);
        OooO0o = builder5.withProperty(protoFieldBuilder5.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("thirdQuartileMs");
        zzae protoFieldBuilder6 = new zzae();
        protoFieldBuilder6.OooO00o(6);
        OooO0oO = builder6.withProperty(protoFieldBuilder6.OooO0O0()).build();
    }
}
