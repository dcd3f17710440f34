/*
 * Declares an encoder for zzqf values; class initialization builds descriptors for languageOption,
 * isUsingLegacyApi and sdkVersion through zzay, and encode ends in an exception on every call.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE = new LanguageOptionEncoder();

    // The descriptors are built but not kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(
            "languageOption");
        zzay fieldTagBuilder = new zzay();
        // Numbering here starts at 3, not 1: the three descriptors take 3, 4 and 5.
        fieldTagBuilder.OooO00o(3);
        builder.withProperty(fieldTagBuilder.OooO0O0())
            .build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(
            "isUsingLegacyApi");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(4);
        builder2.withProperty(fieldTagBuilder2.OooO0O0())
            .build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("sdkVersion");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(5);
        builder3.withProperty(fieldTagBuilder3.OooO0O0())
                .build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzqf throws ClassCastException here, before the context is cast;
        // only a zzqf or null value reaches the throw.
        zzqf options = (zzqf) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
