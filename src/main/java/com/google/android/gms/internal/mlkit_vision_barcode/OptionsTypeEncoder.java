/*
 * ObjectEncoder for OptionsTypeInfo log entities. Its static initializer creates the shared
 * instance and builds one descriptor named optionsType, given number 1 through a
 * FieldNumberBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsTypeEncoder implements ObjectEncoder {

    public static final OptionsTypeEncoder instance;

    static {
        instance = new OptionsTypeEncoder();
        FieldDescriptor.Builder optionsTypeBuilder = FieldDescriptor.builder("optionsType");
        FieldNumberBuilder optionsTypeNumberBuilder = new FieldNumberBuilder();
        optionsTypeNumberBuilder.tag(1);
        optionsTypeBuilder.withProperty(optionsTypeNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // The casts throw ClassCastException unless the arguments are an OptionsTypeInfo and an
        // ObjectEncoderContext.
        OptionsTypeInfo optionsTypeInfo = (OptionsTypeInfo) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
