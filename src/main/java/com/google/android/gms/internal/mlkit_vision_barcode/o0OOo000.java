/*
 * Declares a shared ObjectEncoder instance for zzql values. Its static block builds descriptors
 * named detectorOptions, eventType and errorCode, tied to zzfa numbers 1, 2 and 3 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OOo000 implements ObjectEncoder {
    public static final o0OOo000 OooO00o = new o0OOo000();

    static {
        // Each descriptor is built by naming it, setting its number on a new zzfa and attaching
        // that zzfa's OooO0O0() result before build().
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        zzfa detectorOptionsFieldNumberBuilder = new zzfa();
        detectorOptionsFieldNumberBuilder.OooO00o(1);
        detectorOptionsBuilder.withProperty(detectorOptionsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        zzfa eventTypeFieldNumberBuilder = new zzfa();
        eventTypeFieldNumberBuilder.OooO00o(2);
        eventTypeBuilder.withProperty(eventTypeFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzfa errorCodeFieldNumberBuilder = new zzfa();
        errorCodeFieldNumberBuilder.OooO00o(3);
        errorCodeBuilder.withProperty(errorCodeFieldNumberBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException if the arguments are not a zzql and an
        // ObjectEncoderContext.
        zzql detectionEvent = (zzql) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
