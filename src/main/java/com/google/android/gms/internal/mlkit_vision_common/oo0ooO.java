/*
 * Declares an encoder for zzku values. At class load it builds two FieldDescriptor constants,
 * errorSpace and errorCode, each with a property from its own zzae set to 1 and 2. The singleton
 * OooO00o is initialised before the static block runs.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class oo0ooO implements ObjectEncoder {
    public static final oo0ooO OooO00o = new oo0ooO();
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0O0;

    @Override
    public final void encode(Object value, Object context) {
        zzku errorDetail = (zzku) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // errorSpace is number 1 in OooO0O0 and errorCode is number 2 in OooO0OO, the reverse of
        // the declaration order above.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorSpace");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
    }
}
