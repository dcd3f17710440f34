/*
 * Declares how a LatencyFrameEvent maps onto four encoder fields: options, latencyMs, frameCount
 * and errorCode, tagged 1 to 4 in that order. The descriptors are built once when the class
 * initializes. encode only casts its event and context arguments and then throws, so callers get
 * an exception instead of output.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LatencyFrameEncoder implements ObjectEncoder {

  public static final LatencyFrameEncoder INSTANCE = new LatencyFrameEncoder();
  static {
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldNumberBuilder optionsTag = new FieldNumberBuilder();
    optionsTag.setTag(1);
    optionsBuilder.withProperty(optionsTag.build()).build();
    // latencyMs takes tag 2 here, while SceneBrightnessEncoder gives the same name tag 1, so tag
    // numbers belong to each encoder and are not shared.
    FieldDescriptor.Builder latencyMsBuilder = FieldDescriptor.builder("latencyMs");
    FieldNumberBuilder latencyMsTag = new FieldNumberBuilder();
    latencyMsTag.setTag(2);
    latencyMsBuilder.withProperty(latencyMsTag.build()).build();
    FieldDescriptor.Builder frameCountBuilder = FieldDescriptor.builder("frameCount");
    FieldNumberBuilder frameCountTag = new FieldNumberBuilder();
    frameCountTag.setTag(3);
    frameCountBuilder.withProperty(frameCountTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldNumberBuilder errorCodeTag = new FieldNumberBuilder();
    errorCodeTag.setTag(4);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A non-LatencyFrameEvent argument stops here with ClassCastException rather than at the
    // throw.
    LatencyFrameEvent event = (LatencyFrameEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
