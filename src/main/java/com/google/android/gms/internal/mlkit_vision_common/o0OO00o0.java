/*
 * Defines the seven field descriptors used to encode a zzln value through the Firebase encoders
 * ObjectEncoder interface, covering a pipeline namespace, a name, client library name and
 * versions, and a source product. The static initializer builds every descriptor once when the
 * class loads. Each descriptor pairs its name with the annotation returned by a zzae whose number
 * was set first, numbered 1 through 7 in declaration order. A single shared instance is kept in
 * OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO00o0 implements ObjectEncoder {
    /**
     * Shared instance; the class has no instance fields, so one object can serve every caller.
     */
    public static final o0OO00o0 OooO00o = new o0OO00o0();
    
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;

    static {
        // Each group of three lines follows the same pattern: name the field, set its number on a
        // fresh zzae, attach the result with withProperty. The numbering follows declaration
        // order, so a field added at the end would take 8.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("pipelineNamespace");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("name");
        zzae tag2 = new zzae();
        tag2.OooO00o(2);
        OooO0OO = builder1.withProperty(tag2.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("clientLibraryName");
        zzae tag3 = new zzae();
        tag3.OooO00o(3);
        OooO0Oo = builder2.withProperty(tag3.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("clientLibraryVersion");
        zzae tag4 = new zzae();
        tag4.OooO00o(4);
        OooO0o0 = builder3.withProperty(tag4.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("minClientLibraryVersion");
        zzae tag5 = new zzae();
        tag5.OooO00o(5);
        OooO0o = builder4.withProperty(tag5.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("maxClientLibraryVersion");
        zzae tag6 = new zzae();
        tag6.OooO00o(6);
        OooO0oO = builder5.withProperty(tag6.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("sourceProduct");
        zzae tag7 = new zzae();
        tag7.OooO00o(7);
        OooO0oo = builder6.withProperty(tag7.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        zzln encoder = (zzln) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
