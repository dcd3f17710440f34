/*
 * Encodes zzpa events through ObjectEncoder. Its static block describes two fields:
 * detectorOptions with number 1 and errorCode with number 2.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0Oo implements ObjectEncoder {
    /**
     * Stateless shared instance used for every encode call.
     */
    public static final oO0Oo OooO00o = new oO0Oo();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("detectorOptions");
        // The field number reaches the descriptor through a zzay: OooO00o takes it, and OooO0O0
        // gives the property.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("errorCode");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // A value of any type other than zzpa makes this cast throw ClassCastException.
        zzpa event = (zzpa) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
