/*
 * Encodes zzra events through ObjectEncoder. Its static block describes three fields, numbered in
 * order: language as 1, durationMs as 2 and errorCode as 3.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O0O0o implements ObjectEncoder {
    /**
     * Shared stateless instance reused by every encode call.
     */
    public static final oO0O0O0o OooO00o = new oO0O0O0o();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("language");
        // Each of the three descriptors uses a new zzay, passes its number to OooO00o and attaches
        // the OooO0O0 result as a property. The numbers run from 1 to 3.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("durationMs");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 =
                FieldDescriptor.builder("errorCode");
        zzay tagBuilder3 = new zzay();
        tagBuilder3.OooO00o(3);
        builder3.withProperty(tagBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // Passing anything other than a zzra, or a context that is not an ObjectEncoderContext,
        // throws ClassCastException here.
        zzra event = (zzra) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
