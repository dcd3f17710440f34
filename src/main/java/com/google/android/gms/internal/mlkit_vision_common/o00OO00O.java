/*
 * Describes how a zzit is encoded with the Firebase encoders library, using a shared instance
 * OooO00o and three FieldDescriptors. They are named identifyLanguageConfidenceThreshold,
 * identifyAllLanguagesConfidenceThreshold and confidenceThreshold, and the static block numbers
 * them 1 to 3. The descriptors are built once, at class initialisation. encode casts its arguments
 * to zzit and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OO00O implements ObjectEncoder {
    public static final o00OO00O OooO00o = new o00OO00O();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        // The number given to each zzae follows the field order, so OooO0O0 is 1, OooO0OO is 2 and
        // OooO0Oo is 3; a new field would need its own zzae and a number that is not yet in use.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("confidenceThreshold");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzit message = (zzit) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
