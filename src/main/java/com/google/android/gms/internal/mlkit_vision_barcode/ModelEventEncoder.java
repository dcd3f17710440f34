/*
 * ObjectEncoder for ModelEvent log entities. Its static initializer creates the shared instance
 * and builds four descriptors, each with its own FieldNumberBuilder: durationMs 1, errorCode 2,
 * options 3 and pageCount 4.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelEventEncoder implements ObjectEncoder {

    public static final ModelEventEncoder instance;

    static {
        instance = new ModelEventEncoder();
        // Numbers are set separately in each encoder, so durationMs is 1 here but 5 in
        // ZoomEventEncoder. The two are not linked.
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        FieldNumberBuilder durationMsNumberBuilder = new FieldNumberBuilder();
        durationMsNumberBuilder.tag(1);
        durationMsBuilder.withProperty(durationMsNumberBuilder.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldNumberBuilder errorCodeNumberBuilder = new FieldNumberBuilder();
        errorCodeNumberBuilder.tag(2);
        errorCodeBuilder.withProperty(errorCodeNumberBuilder.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        FieldNumberBuilder optionsNumberBuilder = new FieldNumberBuilder();
        optionsNumberBuilder.tag(3);
        optionsBuilder.withProperty(optionsNumberBuilder.build()).build();
        FieldDescriptor.Builder pageCountBuilder = FieldDescriptor.builder("pageCount");
        FieldNumberBuilder pageCountNumberBuilder = new FieldNumberBuilder();
        pageCountNumberBuilder.tag(4);
        pageCountBuilder.withProperty(pageCountNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // The casts throw ClassCastException unless the arguments are a ModelEvent and an
        // ObjectEncoderContext.
        ModelEvent modelEvent = (ModelEvent) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
