/*
 * ObjectEncoder for ModelLanguageInfo log entities. Its static initializer creates the shared
 * instance and builds a single descriptor named modelLanguage with number 1.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelLanguageEncoder implements ObjectEncoder {

    public static final ModelLanguageEncoder instance;

    static {
        instance = new ModelLanguageEncoder();
        FieldDescriptor.Builder modelLanguageBuilder = FieldDescriptor.builder("modelLanguage");
        FieldNumberBuilder modelLanguageNumberBuilder = new FieldNumberBuilder();
        modelLanguageNumberBuilder.tag(1);
        modelLanguageBuilder.withProperty(modelLanguageNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // These casts throw ClassCastException for any entity that is not a ModelLanguageInfo or
        // any context that is not an ObjectEncoderContext.
        ModelLanguageInfo modelLanguageInfo = (ModelLanguageInfo) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
