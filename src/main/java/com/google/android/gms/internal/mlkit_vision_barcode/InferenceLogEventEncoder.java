/*
 * ObjectEncoder for InferenceLogEvent log entities. Its static initializer creates the shared
 * instance and builds three descriptors, numbered in declaration order: inferenceCommonLogEvent 1,
 * params 2 and imageInfo 3.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEventEncoder implements ObjectEncoder {

    public static final InferenceLogEventEncoder instance;

    static {
        instance = new InferenceLogEventEncoder();
        // The name passed to builder and the number passed to tag together identify a field. Here
        // inferenceCommonLogEvent is paired with 1 before withProperty attaches it.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldNumberBuilder inferenceCommonLogEventNumberBuilder = new FieldNumberBuilder();
        inferenceCommonLogEventNumberBuilder.tag(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventNumberBuilder.build()).build();
        FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
        FieldNumberBuilder paramsNumberBuilder = new FieldNumberBuilder();
        paramsNumberBuilder.tag(2);
        paramsBuilder.withProperty(paramsNumberBuilder.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldNumberBuilder imageInfoNumberBuilder = new FieldNumberBuilder();
        imageInfoNumberBuilder.tag(3);
        imageInfoBuilder.withProperty(imageInfoNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // Casting throws ClassCastException for any entity that is not an InferenceLogEvent or any
        // context that is not an ObjectEncoderContext.
        InferenceLogEvent inferenceLogEvent = (InferenceLogEvent) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
