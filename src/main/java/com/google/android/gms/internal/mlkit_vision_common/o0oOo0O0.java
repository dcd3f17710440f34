/*
 * Declares an encoder for zzkp values. When the class loads, it builds five FieldDescriptor
 * constants named inferenceCommonLogEvent, smartReplies, resultStatus, suggestionsCount and
 * blacklistErrorCode. Each descriptor pairs its name with a property from a fresh zzae, which is
 * first given a distinct integer from 1 to 5 in the order the names are listed. The singleton and
 * all descriptors are public static, so any code in the package can reach them without creating an
 * instance.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0oOo0O0 implements ObjectEncoder {
    /**
     * Shared instance. It is initialised before the static block below runs, so the descriptor
     * fields are still null while it is constructed.
     */
    public static final o0oOo0O0 OooO00o = new o0oOo0O0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0o0;

    @Override
    public final void encode(Object value, Object context) {
        zzkp smartReplyLogEvent = (zzkp) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Numbers follow build order, not the declaration order above. For example, OooO0o0
        // (suggestionsCount) gets 4 and OooO0o (blacklistErrorCode) gets 5.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        // Each descriptor gets its own zzae, set to that descriptor's number before OooO0O0
        // produces the property attached to the builder.
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("smartReplies");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("resultStatus");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("suggestionsCount");
        zzae protoFieldBuilder4 = new zzae();
        protoFieldBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(protoFieldBuilder4.OooO0O0()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("blacklistErrorCode");
        zzae protoFieldBuilder5 = new zzae();
        protoFieldBuilder5.OooO00o(5);
        OooO0o = builder5.withProperty(protoFieldBuilder5.OooO0O0()).build();
    }
}
