/*
 * Encodes zqw events through the Firebase ObjectEncoder interface. The class has one shared
 * instance. Its static block describes two fields: errorCode with number 1 and
 * textDetectionOptions with number 2.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O00o0 implements ObjectEncoder {
    /**
     * The class keeps no instance state, so this one object can be reused for every encode call.
     */
    public static final oO0O00o0 OooO00o = new oO0O00o0();

    static {
        // Each field gets its number by passing it to a new zzay. The result of that zzay's
        // OooO0O0 is then attached as a property of the descriptor.
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("errorCode");
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("textDetectionOptions");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // Both casts throw ClassCastException if the value is not a zzqw or the context is not an
        // ObjectEncoderContext.
        zzqw event = (zzqw) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
