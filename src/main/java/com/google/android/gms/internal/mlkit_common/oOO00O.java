/*
 * Encoder whose static block builds four Firebase field descriptors: supportedFormats, durationMs,
 * errorCode and allowManualInput. They are numbered 1 to 4 in that order through annotations from
 * zzay objects. The class holds no instance state, so its single static instance serves every
 * caller.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class oOO00O implements ObjectEncoder {
    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final oOO00O OooO00o = new oOO00O();

    @Override
    public final void encode(Object value, Object context) {
        throw null;
    }

    // Builds the descriptors of the encoded fields; none of them is kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("supportedFormats");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("errorCode");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(3);
        builder3.withProperty(fieldTagBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("allowManualInput");
        zzay fieldTagBuilder4 = new zzay();
        fieldTagBuilder4.OooO00o(4);
        builder4.withProperty(fieldTagBuilder4.OooO0O0()).build();
    }
}
