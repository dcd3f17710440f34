/*
 * Declares the three descriptors for encoding a zzlf value: language numbered 1, durationMs
 * numbered 2 and errorCode numbered 3. Each is built once at class load by pairing its name with
 * the annotation returned by a zzae carrying that number, and one shared instance lives in
 * OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OOOO00 implements ObjectEncoder {
    public static final o0OOOO00 OooO00o = new o0OOOO00();
    
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        // Numbers follow declaration order, so a fourth field added at the end would take 4.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("durationMs");
        zzae tag2 = new zzae();
        tag2.OooO00o(2);
        OooO0OO = builder1.withProperty(tag2.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzae tag3 = new zzae();
        tag3.OooO00o(3);
        OooO0Oo = builder2.withProperty(tag3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzlf encoder = (zzlf) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
