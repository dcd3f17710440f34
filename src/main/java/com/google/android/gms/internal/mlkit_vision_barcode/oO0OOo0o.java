/*
 * Firebase ObjectEncoder for zzrl values, reached through the shared OooO00o instance. The static
 * block describes two fields, eventType and errorCode. Each is tagged through zzfa with 1 and 2 in
 * declaration order.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0OOo0o implements ObjectEncoder {
    public static final oO0OOo0o OooO00o = new oO0OOo0o();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // A ClassCastException arises here if either argument is of an unexpected type.
        zzrl eventTypeErrorLog = (zzrl) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("eventType");
        zzfa fieldNumberBuilder = new zzfa();
        // eventType comes first with 1, and errorCode follows with 2.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
    }
}
