/*
 * Firebase ObjectEncoder for zzsy values, reached through the shared OooO00o instance. The static
 * block describes three fields in sequence: detectorOptions, errorCode and durationMs. Each gets a
 * zzfa property holding 1, 2 and 3 respectively.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oO0O0O00 implements ObjectEncoder {
    /**
     * A single stateless instance is enough, because encode keeps nothing between calls.
     */
    public static final oO0O0O00 OooO00o = new oO0O0O00();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // A mismatched argument type surfaces as ClassCastException at these casts.
        zzsy detectorOptionsLog = (zzsy) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        zzfa fieldNumberBuilder = new zzfa();
        // Each builder pairs one name with a fresh zzfa carrying the next number, starting at 1
        // here.
        fieldNumberBuilder.OooO00o(1);
        builder.withProperty(fieldNumberBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzfa fieldNumberBuilder2 = new zzfa();
        fieldNumberBuilder2.OooO00o(2);
        builder2.withProperty(fieldNumberBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("durationMs");
        zzfa fieldNumberBuilder3 = new zzfa();
        // durationMs comes last and takes 3, after errorCode's 2.
        fieldNumberBuilder3.OooO00o(3);
        builder3.withProperty(fieldNumberBuilder3.OooO0O0()).build();
    }
}
