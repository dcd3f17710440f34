/*
 * Firebase ObjectEncoder for zzsm values, reached through the shared OooO00o instance. The static
 * block builds errorCode and durationMs descriptors. Their zzfa properties hold 1 and 2, following
 * the order of the builders.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0OO00o implements ObjectEncoder {
    public static final oO0OO00o OooO00o = new oO0OO00o();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // The casts raise ClassCastException if the arguments are not zzsm and
        // ObjectEncoderContext.
        zzsm errorDurationLog = (zzsm) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzfa fieldNumberBuilder = new zzfa();
        // errorCode takes 1 and durationMs takes 2, so swapping these blocks would swap the
        // numbers.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
    }
}
