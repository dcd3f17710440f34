/*
 * ObjectEncoder for HandwritingStrategy log entities. Its static initializer creates the shared
 * instance and then builds two descriptors: handwritingRecognitionStrategy with number 1 and
 * recognitionSchedulingStrategy with number 2.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class HandwritingStrategyEncoder implements ObjectEncoder {

    public static final HandwritingStrategyEncoder instance;

    static {
        instance = new HandwritingStrategyEncoder();
        // Each descriptor is built in three steps: name the field, set the number on a fresh
        // FieldNumberBuilder, then attach the built number with withProperty and call build. Using
        // a separate builder per field keeps the two numbers apart.
        FieldDescriptor.Builder handwritingRecognitionStrategyBuilder = FieldDescriptor.builder("handwritingRecognitionStrategy");
        FieldNumberBuilder handwritingRecognitionStrategyNumberBuilder = new FieldNumberBuilder();
        handwritingRecognitionStrategyNumberBuilder.tag(1);
        handwritingRecognitionStrategyBuilder.withProperty(handwritingRecognitionStrategyNumberBuilder.build()).build();
        FieldDescriptor.Builder recognitionSchedulingStrategyBuilder = FieldDescriptor.builder("recognitionSchedulingStrategy");
        FieldNumberBuilder recognitionSchedulingStrategyNumberBuilder = new FieldNumberBuilder();
        recognitionSchedulingStrategyNumberBuilder.tag(2);
        recognitionSchedulingStrategyBuilder.withProperty(recognitionSchedulingStrategyNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // The casts throw ClassCastException unless the arguments are a HandwritingStrategy and an
        // ObjectEncoderContext.
        HandwritingStrategy handwritingStrategy = (HandwritingStrategy) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
