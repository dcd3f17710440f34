/*
 * Firebase ObjectEncoder for zzsh values, reached through the shared OooO00o instance. Its static
 * block describes inferenceCommonLogEvent and imageInfo. These carry zzfa properties numbered 1
 * and 2, the same names that the zzrr encoder numbers 1 and 5.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0OOO00 implements ObjectEncoder {
    public static final oO0OOO00 OooO00o = new oO0OOO00();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // Any other argument type fails at these casts with ClassCastException.
        zzsh inferenceImageLog = (zzsh) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        zzfa fieldNumberBuilder = new zzfa();
        // Here imageInfo takes number 2, unlike the 5 used for the same name in the zzrr encoder.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
    }
}
