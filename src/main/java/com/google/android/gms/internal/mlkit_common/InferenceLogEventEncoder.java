/*
 * Declares an encoder for zzqe values whose class initialization builds three FieldDescriptors,
 * inferenceCommonLogEvent, imageInfo and recognizerOptions, numbered 1 to 3 through zzay, and
 * whose encode method ends in an exception on every call.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    // The descriptors are built but not kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(
            "inferenceCommonLogEvent");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder
            .withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0())
            .build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(
            "recognizerOptions");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(3);
        builder3
                .withProperty(fieldTagBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value cast runs first, so a non-zzqe value throws ClassCastException; a wrong
        // context type does so next; only when both casts pass, including for a null value, is the
        // throw below reached.
        zzqe logEvent = (zzqe) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
