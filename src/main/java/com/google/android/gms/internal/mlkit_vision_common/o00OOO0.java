/*
 * Describes how a zzjb is encoded with the Firebase encoders library, using a shared instance
 * OooO00o and four static FieldDescriptors. They are named isChargingRequired, isWifiRequired,
 * isDeviceIdleRequired and canDownloadInBackground. The static block builds each one once, with a
 * zzae numbered 1 to 4 in that order. encode casts its arguments to zzjb and ObjectEncoderContext,
 * so a mismatched argument raises ClassCastException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OOO0 implements ObjectEncoder {
    public static final o00OOO0 OooO00o = new o00OOO0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;

    static {
        // All four descriptors are built the same way: a new zzae receives the field number, and
        // its OooO0O0() result goes into withProperty before build().
        FieldDescriptor.Builder builder = FieldDescriptor.builder("isChargingRequired");
        zzae protoFieldBuilder = new zzae();
        protoFieldBuilder.OooO00o(1);
        OooO0O0 = builder.withProperty(protoFieldBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isWifiRequired");
        zzae protoFieldBuilder2 = new zzae();
        protoFieldBuilder2.OooO00o(2);
        OooO0OO = builder2.withProperty(protoFieldBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isDeviceIdleRequired");
        zzae protoFieldBuilder3 = new zzae();
        protoFieldBuilder3.OooO00o(3);
        OooO0Oo = builder3.withProperty(protoFieldBuilder3.OooO0O0()).build();
        // OooO0o0 is the fourth and last descriptor and takes number 4; it is declared after the
        // other three, like its field.
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("canDownloadInBackground");
        zzae protoFieldBuilder4 = new zzae();
        protoFieldBuilder4.OooO00o(4);
        OooO0o0 = builder4.withProperty(protoFieldBuilder4.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object contextObj) {
        zzjb message = (zzjb) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
        throw null;
    }
}
