/*
 * Declares the five descriptors for encoding a zzkv value: a duration in milliseconds, counts of
 * handled, partially handled and unhandled errors, and an HTTP response code. They are numbered 1
 * to 5 in that order. The static initializer builds each descriptor once, pairing its name with
 * the annotation returned by OooO0O0() on a zzae whose number was set just before. One shared
 * instance is kept in OooO00o, and the descriptors are public static so other code can refer to
 * the same field identities.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OOooO0 implements ObjectEncoder {
    public static final o0OOooO0 OooO00o = new o0OOooO0();
    
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;

    static {
        // Each three-line group repeats the same steps with the next number. durationMs is 1 and
        // httpResponseCode is 5, so a field added at the end would take 6. Reusing a number would
        // leave two descriptors with the same property value.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("handledErrors");
        zzae tag2 = new zzae();
        tag2.OooO00o(2);
        OooO0OO = builder1.withProperty(tag2.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("partiallyHandledErrors");
        zzae tag3 = new zzae();
        tag3.OooO00o(3);
        OooO0Oo = builder2.withProperty(tag3.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("unhandledErrors");
        zzae tag4 = new zzae();
        tag4.OooO00o(4);
        OooO0o0 = builder3.withProperty(tag4.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("httpResponseCode");
        zzae tag5 = new zzae();
        tag5.OooO00o(5);
        OooO0o = builder4.withProperty(tag5.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzkv encoder = (zzkv) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
