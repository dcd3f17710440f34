/*
 * ObjectEncoder for ErrorInfo log entities. Its static initializer creates the shared instance and
 * builds a descriptor named errorCode, given the number 1 through a FieldNumberBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {

    public static final ErrorCodeEncoder instance;

    static {
        instance = new ErrorCodeEncoder();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldNumberBuilder errorCodeNumberBuilder = new FieldNumberBuilder();
        errorCodeNumberBuilder.tag(1);
        errorCodeBuilder.withProperty(errorCodeNumberBuilder.build()).build();
    }

    @Override
    public final void encode(Object firebaseLogEntity, Object encoderContext) {
        // These casts throw ClassCastException unless the arguments are an ErrorInfo and an
        // ObjectEncoderContext.
        ErrorInfo errorInfo = (ErrorInfo) firebaseLogEntity;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
