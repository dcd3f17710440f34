/*
 * Declares an encoder for zzqy values; class initialization builds descriptors for language and
 * errorCode, numbered 1 and 2 through zzay, and encode ends in an exception on every call.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageErrorEncoder implements ObjectEncoder {

    public static final LanguageErrorEncoder INSTANCE = new LanguageErrorEncoder();

    // The descriptors are built but not kept.
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzqy throws ClassCastException here, before the context is cast; a
        // null value passes both casts and reaches the throw.
        zzqy error = (zzqy) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
