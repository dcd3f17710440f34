/*
 * Declares the single descriptor used to encode a zzkw value, modelLanguage, built at class load
 * with a zzae-derived property numbered 1. One shared instance is kept in OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO0o00 implements ObjectEncoder {
    public static final o0OO0o00 OooO00o = new o0OO0o00();
    
    public static final FieldDescriptor OooO0O0;

    static {
        // The only field, so it takes number 1; a second field would take 2.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("modelLanguage");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzkw encoder = (zzkw) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
