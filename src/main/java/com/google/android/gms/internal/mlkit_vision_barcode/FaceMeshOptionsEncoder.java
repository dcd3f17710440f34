/*
 * ObjectEncoder for FaceMeshOptions log entities. Its static initializer creates the shared
 * instance and builds two descriptors: isFaceMeshEnabled with number 1 and useCase with number 2.
 * Each takes its number from a FieldNumberBuilder passed to withProperty.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceMeshOptionsEncoder implements ObjectEncoder {

    public static final FaceMeshOptionsEncoder instance;

    static {
        instance = new FaceMeshOptionsEncoder();
        // The field name is fixed here, and build runs only after the numbered property is
        // attached.
        FieldDescriptor.Builder isFaceMeshEnabledBuilder = FieldDescriptor.builder("isFaceMeshEnabled");
        FieldNumberBuilder isFaceMeshEnabledNumberBuilder = new FieldNumberBuilder();
        isFaceMeshEnabledNumberBuilder.tag(1);
        isFaceMeshEnabledBuilder.withProperty(isFaceMeshEnabledNumberBuilder.build()).build();
        FieldDescriptor.Builder useCaseBuilder = FieldDescriptor.builder("useCase");
        FieldNumberBuilder useCaseNumberBuilder = new FieldNumberBuilder();
        useCaseNumberBuilder.tag(2);
        useCaseBuilder.withProperty(useCaseNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // The casts throw ClassCastException when given any other entity or context type.
        FaceMeshOptions faceMeshOptions = (FaceMeshOptions) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
