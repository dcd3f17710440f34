/*
 * Firebase ObjectEncoder for zzsu values, exposed through the single instance in OooO00o. Its
 * static block builds two FieldDescriptors, errorCode and durationMs. Each descriptor carries a
 * zzfa-built property set to 1 and 2 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O00O implements ObjectEncoder {
    /**
     * The encoder holds no instance state, so this one object can serve every encode call.
     */
    public static final oO0O00O OooO00o = new oO0O00O();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive as Object; a value of any other type fails here with
        // ClassCastException.
        zzsu errorDurationEventLog = (zzsu) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzfa fieldNumberBuilder = new zzfa();
        // The number given here is 1 and the next descriptor gets 2, so reordering the builders
        // changes which name receives which number.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
    }
}
