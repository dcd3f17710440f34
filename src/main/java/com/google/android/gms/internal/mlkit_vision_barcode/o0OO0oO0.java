/*
 * Encodes a zzqd value as six named millisecond statistics through the Firebase encoders
 * ObjectEncoder contract. The static block builds one FieldDescriptor per statistic. Each
 * descriptor carries the OooO0O0() result of a zzfa set to a number from 1 to 6, in declaration
 * order. encode writes six getter results from the value into the context against those
 * descriptors. Apart from these constants the class holds no state, so the shared OooO00o instance
 * can serve every call.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0OO0oO0 implements ObjectEncoder {
    /**
     * Single shared instance, since encode keeps no per-call state.
     */
    public static final o0OO0oO0 OooO00o = new o0OO0oO0();
    public static final FieldDescriptor OooO0O0;
    public static final FieldDescriptor OooO0OO;
    public static final FieldDescriptor OooO0Oo;
    public static final FieldDescriptor OooO0o0;
    public static final FieldDescriptor OooO0o;
    public static final FieldDescriptor OooO0oO;

    static {
        // Every descriptor is built in the same three steps: name it, set its number on a fresh
        // zzfa, then attach that zzfa's OooO0O0() result as a property before build(). Here maxMs
        // gets 1.
        FieldDescriptor.Builder maxMsBuilder = FieldDescriptor.builder("maxMs");
        zzfa maxMsFieldNumberBuilder = new zzfa();
        maxMsFieldNumberBuilder.OooO00o(1);
        OooO0O0 = maxMsBuilder.withProperty(maxMsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder minMsBuilder = FieldDescriptor.builder("minMs");
        zzfa minMsFieldNumberBuilder = new zzfa();
        minMsFieldNumberBuilder.OooO00o(2);
        OooO0OO = minMsBuilder.withProperty(minMsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder avgMsBuilder = FieldDescriptor.builder("avgMs");
        zzfa avgMsFieldNumberBuilder = new zzfa();
        avgMsFieldNumberBuilder.OooO00o(3);
        OooO0Oo = avgMsBuilder.withProperty(avgMsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder firstQuartileMsBuilder = FieldDescriptor.builder("firstQuartileMs");
        zzfa firstQuartileMsFieldNumberBuilder = new zzfa();
        firstQuartileMsFieldNumberBuilder.OooO00o(4);
        OooO0o0 = firstQuartileMsBuilder.withProperty(firstQuartileMsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder medianMsBuilder = FieldDescriptor.builder("medianMs");
        zzfa medianMsFieldNumberBuilder = new zzfa();
        medianMsFieldNumberBuilder.OooO00o(5);
        OooO0o = medianMsBuilder.withProperty(medianMsFieldNumberBuilder.OooO0O0()).build();

        FieldDescriptor.Builder thirdQuartileMsBuilder = FieldDescriptor.builder("thirdQuartileMs");
        zzfa thirdQuartileMsFieldNumberBuilder = new zzfa();
        thirdQuartileMsFieldNumberBuilder.OooO00o(6);
        OooO0oO = thirdQuartileMsBuilder.withProperty(thirdQuartileMsFieldNumberBuilder.OooO0O0()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than a zzqd and
        // an ObjectEncoderContext.
        zzqd latencyStats = (zzqd) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Each descriptor is paired with one specific getter, not with the getter in the same
        // position: maxMs reads OooO0OO(), minMs reads OooO0o0() and avgMs reads OooO00o(). Any
        // change must keep these pairs together.
        context.add(OooO0O0, latencyStats.OooO0OO());
        context.add(OooO0OO, latencyStats.OooO0o0());
        context.add(OooO0Oo, latencyStats.OooO00o());
        context.add(OooO0o0, latencyStats.OooO0O0());
        context.add(OooO0o, latencyStats.OooO0Oo());
        context.add(OooO0oO, latencyStats.OooO0o());
    }
}
