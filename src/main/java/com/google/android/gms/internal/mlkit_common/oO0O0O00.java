/*
 * Encodes zzqz events through ObjectEncoder. Its static block describes two fields: language with
 * number 1 and inferenceCommonLogEvent with number 2.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O0O00 implements ObjectEncoder {
    /**
     * Stateless shared instance used for every encode call.
     */
    public static final oO0O0O00 OooO00o = new oO0O0O00();

    static {
        FieldDescriptor.Builder builder =
                FieldDescriptor.builder("language");
        // Each descriptor gets its own zzay so that the two field numbers stay separate. Number 1
        // goes to language and number 2 goes to inferenceCommonLogEvent.
        zzay tagBuilder = new zzay();
        tagBuilder.OooO00o(1);
        builder.withProperty(tagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 =
                FieldDescriptor.builder("inferenceCommonLogEvent");
        zzay tagBuilder2 = new zzay();
        tagBuilder2.OooO00o(2);
        builder2.withProperty(tagBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value,
                             Object encoderContext) {
        // The value must be a zzqz and the context an ObjectEncoderContext, or the cast throws
        // ClassCastException.
        zzqz event = (zzqz) value;
        ObjectEncoderContext objectEncoderContext =
                (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
