/*
 * Describes how a zzlo is encoded with the Firebase encoders library, using a shared instance
 * OooO00o and twelve static FieldDescriptors. The static block builds every descriptor once, at
 * class initialisation, with the same steps each time. A field name is passed to
 * FieldDescriptor.builder, a new zzae receives the field's number, and that zzae's OooO0O0()
 * result is attached with withProperty before build(). The numbers run from 1 to 12 in declaration
 * order with no gaps. encode casts its arguments to zzlo and ObjectEncoderContext, so an argument
 * of any other type raises ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO0 implements ObjectEncoder {
    public static final o0OO0 OooO00o = new o0OO0();
    /**
     * The opaque field names map to these descriptors: OooO0O0 deviceInfo, OooO0OO nnapiInfo,
     * OooO0Oo gpuInfo, OooO0o0 pipelineIdentifier, OooO0o acceptedConfigurations, OooO0oO action,
     * OooO0oo status, OooO customErrors, OooOO0 benchmarkStatus, OooOO0O validationTestResult,
     * OooOO0o timestampUs and OooOOO0 elapsedUs.
     */
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooOO0;
    public static final FieldDescriptor OooOO0O;
    public static final FieldDescriptor OooOO0o;
    public static final FieldDescriptor OooOOO0;

    static {
        // Fields 1 to 3 (deviceInfo, nnapiInfo and gpuInfo) come first; each zzae is used for one
        // descriptor only.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("deviceInfo");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("nnapiInfo");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("gpuInfo");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("pipelineIdentifier");
        zzae protoFieldBuilder4 = new zzae();
        protoFieldBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(protoFieldBuilder4.OooO0O0()).build();
        // acceptedConfigurations is number 5, followed by action 6, status 7, customErrors 8,
        // benchmarkStatus 9 and validationTestResult 10.
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("acceptedConfigurations");
        zzae protoFieldBuilder5 = new zzae();
        protoFieldBuilder5.OooO00o(5);
        OooO0o = builder5.withProperty(protoFieldBuilder5.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("action");
        zzae protoFieldBuilder6 = new zzae();
        protoFieldBuilder6.OooO00o(6);
        OooO0oO = builder6.withProperty(protoFieldBuilder6.OooO0O0()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("status");
        zzae protoFieldBuilder7 = new zzae();
        protoFieldBuilder7.OooO00o(7);
        OooO0oo = builder7.withProperty(protoFieldBuilder7.OooO0O0()).build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("customErrors");
        zzae protoFieldBuilder8 = new zzae();
        protoFieldBuilder8.OooO00o(8);
        OooO = builder8.withProperty(protoFieldBuilder8.OooO0O0()).build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("benchmarkStatus");
        zzae protoFieldBuilder9 = new zzae();
        protoFieldBuilder9.OooO00o(9);
        OooOO0 = builder9.withProperty(protoFieldBuilder9.OooO0O0()).build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("validationTestResult");
        zzae protoFieldBuilder10 = new zzae();
        protoFieldBuilder10.OooO00o(10);
        OooOO0O = builder10.withProperty(protoFieldBuilder10.OooO0O0()).build();
        // The last two numbers go to timestampUs (11) and elapsedUs (12); a field added here would
        // need a new static final and the next unused number, 13.
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("timestampUs");
        zzae protoFieldBuilder11 = new zzae();
        protoFieldBuilder11.OooO00o(11);
        OooOO0o = builder11.withProperty(protoFieldBuilder11.OooO0O0()).build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("elapsedUs");
        zzae protoFieldBuilder12 = new zzae();
        protoFieldBuilder12.OooO00o(12);
        OooOOO0 = builder12.withProperty(protoFieldBuilder12.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzlo message = (zzlo) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
