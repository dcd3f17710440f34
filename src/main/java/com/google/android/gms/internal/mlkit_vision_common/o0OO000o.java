/*
 * Describes how a zzks is encoded with the Firebase encoders library: a shared instance OooO00o,
 * and three FieldDescriptors named languageOption, isUsingLegacyApi and sdkVersion. The static
 * block builds them once and numbers them through zzae instances. encode casts its arguments to
 * zzks and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO000o implements ObjectEncoder {
    public static final o0OO000o OooO00o = new o0OO000o();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("languageOption");
        zzae protoFieldBuilder = new zzae();
        // Here the numbering starts at 3, not 1: languageOption is 3, isUsingLegacyApi is 4 and
        // sdkVersion is 5, and no descriptor in this class takes 1 or 2.
        protoFieldBuilder.OooO00o(3);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isUsingLegacyApi");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(4);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("sdkVersion");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(5);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzks message = (zzks) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
