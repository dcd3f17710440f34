/*
 * Encoder whose static block builds five Firebase field descriptors: durationMs, handledErrors,
 * partiallyHandledErrors, unhandledErrors and httpResponseCode. Numbers 1 to 5 follow declaration
 * order, and each is passed to a new zzay object whose annotation becomes the descriptor's
 * property. The single static instance holds no state.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOo00o0o implements ObjectEncoder {
    public static final oOo00o0o OooO00o = new oOo00o0o();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptors of the encoded fields; none of them is kept.
    static {
        // Numbers rise by one per field, so durationMs gets 1 and httpResponseCode gets 5; a field
        // appended after httpResponseCode would follow with 6.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("handledErrors");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("partiallyHandledErrors");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(3);
        builder3.withProperty(fieldTagBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("unhandledErrors");
        zzay fieldTagBuilder4 = new zzay();
        fieldTagBuilder4.OooO00o(4);
        builder4.withProperty(fieldTagBuilder4.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("httpResponseCode");
        zzay fieldTagBuilder5 = new zzay();
        fieldTagBuilder5.OooO00o(5);
        builder5.withProperty(fieldTagBuilder5.OooO0O0()).build();
    }
}
