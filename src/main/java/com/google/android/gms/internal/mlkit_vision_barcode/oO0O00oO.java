/*
 * Firebase ObjectEncoder for zzsw values, reached through the shared OooO00o instance. The static
 * block describes one field, errorCode, tagged through zzfa with the number 1.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O00oO implements ObjectEncoder {
    /**
     * The encoder is stateless, so this one instance can be reused.
     */
    public static final oO0O00oO OooO00o = new oO0O00oO();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzfa fieldNumberBuilder = new zzfa();
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // Casting fails with ClassCastException if either argument has the wrong type.
        zzsw errorCodeEventLog = (zzsw) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
