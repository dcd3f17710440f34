/*
 * Describes how a zzav is encoded with the Firebase encoders library: OooO00o is the one shared
 * instance, and three FieldDescriptors are named logEventKey, eventCount and
 * inferenceDurationStats. Each descriptor carries a property from a zzae that is given the number
 * 1, 2 or 3. The static block builds all three once, when the class is first initialised. encode
 * casts its arguments to zzav and ObjectEncoderContext, so an argument of any other type fails
 * with ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OooOo00 implements ObjectEncoder {
    /**
     * Java runs static initialisers in textual order, so this instance exists before the
     * descriptors are assigned; the implicit constructor reads none of them.
     */
    public static final OooOo00 OooO00o = new OooOo00();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        // Each field follows the same steps: a fresh zzae gets the field's number, its OooO0O0()
        // result is attached with withProperty, and build() yields the final descriptor.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventCount");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("inferenceDurationStats");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzav message = (zzav) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
