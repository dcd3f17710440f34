/*
 * Encodes zzrl events through ObjectEncoder. Its static block describes two fields: metric with
 * number 1 and result with number 2.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O0Oo0 implements ObjectEncoder {
    /**
     * Stateless shared instance used for every encode call.
     */
    public static final oO0O0Oo0 OooO00o = new oO0O0Oo0();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("metric");
        // The field number reaches the descriptor through a zzay: OooO00o takes the number, and
        // OooO0O0 yields the property object.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("result");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // A value of any other type than zzrl makes this cast throw ClassCastException.
        zzrl event = (zzrl) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
