/*
 * Writes a zzla value as fourteen named fields through an ObjectEncoderContext, covering app
 * identity, SDK and schema versions, languages, an instance id, several flags and a build level.
 * The static initializer builds each descriptor once, pairing its name with the annotation
 * returned by a zzae holding its number, 1 to 14 in declaration order. encode adds all fourteen
 * descriptors to the context in number order. It reads eleven values from zzla accessors and
 * passes null for the remaining three.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0OO0oO0 implements ObjectEncoder {
    /**
     * Shared instance; encode keeps no state between calls, so one object serves all of them.
     */
    public static final o0OO0oO0 OooO00o = new o0OO0oO0();
    
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;
    public static final FieldDescriptor OooO0oo;
    public static final FieldDescriptor OooO;
    public static final FieldDescriptor OooOO0;
    public static final FieldDescriptor OooOO0O;
    public static final FieldDescriptor OooOO0o;
    public static final FieldDescriptor OooOOO0;
    public static final FieldDescriptor OooOOO;
    public static final FieldDescriptor OooOOOO;

    static {
        // encode refers to these exact static fields, so renaming or renumbering a descriptor here
        // changes what encode writes for that slot without touching the accessor it is paired with
        // below.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        zzae tag1 = new zzae();
        tag1.OooO00o(1);
        OooO0O0 = builder.withProperty(tag1.OooO0O0()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("appVersion");
        zzae tag2 = new zzae();
        tag2.OooO00o(2);
        OooO0OO = builder1.withProperty(tag2.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("firebaseProjectId");
        zzae tag3 = new zzae();
        tag3.OooO00o(3);
        OooO0Oo = builder2.withProperty(tag3.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("mlSdkVersion");
        zzae tag4 = new zzae();
        tag4.OooO00o(4);
        OooO0o0 = builder3.withProperty(tag4.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("tfliteSchemaVersion");
        zzae tag5 = new zzae();
        tag5.OooO00o(5);
        OooO0o = builder4.withProperty(tag5.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("gcmSenderId");
        zzae tag6 = new zzae();
        tag6.OooO00o(6);
        OooO0oO = builder5.withProperty(tag6.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("apiKey");
        zzae tag7 = new zzae();
        tag7.OooO00o(7);
        OooO0oo = builder6.withProperty(tag7.OooO0O0()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("languages");
        zzae tag8 = new zzae();
        tag8.OooO00o(8);
        OooO = builder7.withProperty(tag8.OooO0O0()).build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("mlSdkInstanceId");
        zzae tag9 = new zzae();
        tag9.OooO00o(9);
        OooOO0 = builder8.withProperty(tag9.OooO0O0()).build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("isClearcutClient");
        zzae tag10 = new zzae();
        tag10.OooO00o(10);
        OooOO0O = builder9.withProperty(tag10.OooO0O0()).build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("isStandaloneMlkit");
        zzae tag11 = new zzae();
        tag11.OooO00o(11);
        OooOO0o = builder10.withProperty(tag11.OooO0O0()).build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("isJsonLogging");
        zzae tag12 = new zzae();
        tag12.OooO00o(12);
        OooOOO0 = builder11.withProperty(tag12.OooO0O0()).build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("buildLevel");
        zzae tag13 = new zzae();
        tag13.OooO00o(13);
        OooOOO = builder12.withProperty(tag13.OooO0O0()).build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("optionalModuleVersion");
        zzae tag14 = new zzae();
        tag14.OooO00o(14);
        OooOOOO = builder13.withProperty(tag14.OooO0O0()).build();
    }

    /**
     * Both arguments are cast before anything is written, so a caller that passes something other
     * than a zzla and an ObjectEncoderContext gets a ClassCastException with no fields added. The
     * accessor names on zzla do not follow descriptor order: appId comes from OooO0oO and
     * languages from OooO00o. When adding or moving a field, pair each descriptor with its
     * accessor by this listing, not by position.
     */
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        zzla encoder = (zzla) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        ctx.add(OooO0O0, encoder.OooO0oO());
        ctx.add(OooO0OO, encoder.OooO0oo());
        // firebaseProjectId is written with null whatever the zzla holds; how a null value appears
        // in the output is up to the context, not this class.
        ctx.add(OooO0Oo, null);
        ctx.add(OooO0o0, encoder.OooOO0());
        ctx.add(OooO0o, encoder.OooOO0O());
        // gcmSenderId here and apiKey on the next line are likewise passed null instead of a value
        // read from the source object.
        ctx.add(OooO0oO, null);
        ctx.add(OooO0oo, null);
        // From languages (field 8) on, every value comes from a zzla accessor. The add calls stay
        // in field-number order 1 to 14, which keeps the output ordered when the context writes
        // fields as they arrive.
        ctx.add(OooO, encoder.OooO00o());
        ctx.add(OooOO0, encoder.OooO());
        ctx.add(OooOO0O, encoder.OooO0O0());
        ctx.add(OooOO0o, encoder.OooO0Oo());
        ctx.add(OooOOO0, encoder.OooO0OO());
        ctx.add(OooOOO, encoder.OooO0o0());
        ctx.add(OooOOOO, encoder.OooO0o());
    }
}
