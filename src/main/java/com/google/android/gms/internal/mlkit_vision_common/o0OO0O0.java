/*
 * Declares the descriptors for encoding a zzlp value, stageId numbered 1 and device numbered 2.
 * Both are built once at class load from a name plus a zzae-derived property, and one shared
 * instance lives in OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO0O0 implements ObjectEncoder {
    public static final o0OO0O0 OooO00o = new o0OO0O0();
    
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;

    static {
        // stageId takes number 1 and device takes 2; a new field would continue at 3 so the
        // numbers stay distinct.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("stageId");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("device");
        zzae tag2 = new zzae();
        tag2.OooO00o(2);
        OooO0OO = builder1.withProperty(tag2.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzlp encoder = (zzlp) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
