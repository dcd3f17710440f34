/*
 * An ObjectEncoder for zzbp objects. It has the same three descriptors as the zzbn encoder:
 * logEventKey, eventCount and inferenceDurationStats, numbered 1 to 3 through zzay in that order.
 * A shared instance is held in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class Oooo000_2 implements ObjectEncoder {

  public static final Oooo000_2 OooO00o = new Oooo000_2();

  static {
    // The order of the numbers matters. logEventKey is 1, eventCount is 2 and
    // inferenceDurationStats is 3, and each has its own zzay.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    zzay logEventKeyProperty = new zzay();
    logEventKeyProperty.OooO00o(1);
    logEventKeyBuilder.withProperty(logEventKeyProperty.OooO0O0()).build();
    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    zzay eventCountProperty = new zzay();
    eventCountProperty.OooO00o(2);
    eventCountBuilder.withProperty(eventCountProperty.OooO0O0()).build();
    FieldDescriptor.Builder inferenceDurationStatsBuilder =
        FieldDescriptor.builder("inferenceDurationStats");
    zzay inferenceDurationStatsProperty = new zzay();
    inferenceDurationStatsProperty.OooO00o(3);
    inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Passing anything other than a zzbp and an ObjectEncoderContext fails the cast with
    // ClassCastException.
    zzbp inferenceEventStats = (zzbp) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
