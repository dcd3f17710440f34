/*
 * Declares an encoder for zzrh values; class initialization builds descriptors for name, stages
 * and runMiniBenchmark, numbered 1 to 3 through zzay, and encode ends in an exception on every
 * call.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PipelineEncoder implements ObjectEncoder {
    public static final PipelineEncoder INSTANCE = new PipelineEncoder();

    // The descriptors are built but not kept.
    static {
        // These calls run on the first access to INSTANCE; an exception from any zzay call would
        // surface as ExceptionInInitializerError and leave the class unusable.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("name");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("stages");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(
            "runMiniBenchmark");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(3);
        builder3
                .withProperty(fieldTagBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzrh throws ClassCastException here, before the context is cast;
        // only a zzrh or null value reaches the throw.
        zzrh pipeline = (zzrh) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
