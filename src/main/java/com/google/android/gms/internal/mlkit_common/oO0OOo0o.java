/*
 * Encodes zzps events through ObjectEncoder. Its static block describes three fields:
 * inferenceCommonLogEvent as 1, imageInfo as 2 and detectorOptions as 3.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0OOo0o implements ObjectEncoder {
    /**
     * Stateless shared instance reused by every encode call.
     */
    public static final oO0OOo0o OooO00o = new oO0OOo0o();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("inferenceCommonLogEvent");
        // Each descriptor uses its own zzay. The number passed to OooO00o becomes the field number
        // through the OooO0O0 result, here 1, then 2 and 3 below.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("imageInfo");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 =
                FieldDescriptor.builder("detectorOptions");
        zzay tagBuilder3 = new zzay();
        tagBuilder3.OooO00o(3);
        builder3.withProperty(tagBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // The value must be a zzps and the context an ObjectEncoderContext, or the cast throws
        // ClassCastException.
        zzps event = (zzps) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
