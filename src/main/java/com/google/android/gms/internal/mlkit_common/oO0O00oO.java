/*
 * Encodes zzqx events through ObjectEncoder. Its static block describes a single field,
 * detectionType, with number 1.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O00oO implements ObjectEncoder {
    /**
     * Stateless shared instance that serves every encode call.
     */
    public static final oO0O00oO OooO00o = new oO0O00oO();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("detectionType");
        // The field number 1 reaches the descriptor as the OooO0O0 result of a zzay that was given
        // that number.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // A value that is not a zzqx makes this cast throw ClassCastException.
        zzqx event = (zzqx) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
