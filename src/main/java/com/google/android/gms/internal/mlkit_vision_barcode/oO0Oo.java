/*
 * Firebase ObjectEncoder for zzqn values, reached through the shared OooO00o instance. The static
 * block describes scoreType and score, numbered 1 and 2 through zzfa properties.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0Oo implements ObjectEncoder {
    public static final oO0Oo OooO00o = new oO0Oo();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // These casts reject arguments of other types with ClassCastException.
        zzqn scoreLog = (zzqn) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("scoreType");
        zzfa fieldNumberBuilder = new zzfa();
        // scoreType is given 1 and score is given 2, so the builder order fixes the numbering.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("score");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
    }
}
