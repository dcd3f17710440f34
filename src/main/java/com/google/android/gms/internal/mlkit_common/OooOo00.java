/*
 * An ObjectEncoder for zzbn objects. Its static initializer builds three field descriptors,
 * logEventKey, eventCount and inferenceDurationStats, and tags each with a zzay property numbered
 * 1, 2 and 3 in that order. A shared instance is kept in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OooOo00 implements ObjectEncoder {

  public static final OooOo00 OooO00o = new OooOo00();

  static {
    // Each descriptor gets its own zzay, which receives the field's number through OooO00o. The
    // value from OooO0O0 is attached with withProperty before build is called.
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
    // Both casts are unchecked, so an argument of another type raises ClassCastException here.
    zzbn logEventStats = (zzbn) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
