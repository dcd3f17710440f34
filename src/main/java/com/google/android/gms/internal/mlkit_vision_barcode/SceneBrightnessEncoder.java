/*
 * Encoder for a SceneBrightnessEvent, with "latencyMs" tagged 1 and "logSceneBrightness" tagged 2,
 * both built when the class initializes. encode casts the event and the context and throws before
 * writing either field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SceneBrightnessEncoder implements ObjectEncoder {

  public static final SceneBrightnessEncoder INSTANCE = new SceneBrightnessEncoder();
  static {
    FieldDescriptor.Builder latencyMsBuilder = FieldDescriptor.builder("latencyMs");
    FieldNumberBuilder latencyMsTag = new FieldNumberBuilder();
    latencyMsTag.setTag(1);
    latencyMsBuilder.withProperty(latencyMsTag.build()).build();
    // The serialized name is "logSceneBrightness", not the variable's name; only the string and
    // the tag shape the output.
    FieldDescriptor.Builder sceneBrightnessBuilder = FieldDescriptor.builder("logSceneBrightness");
    FieldNumberBuilder sceneBrightnessTag = new FieldNumberBuilder();
    sceneBrightnessTag.setTag(2);
    sceneBrightnessBuilder.withProperty(sceneBrightnessTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The cast rejects any other event type with ClassCastException before the throw.
    SceneBrightnessEvent event = (SceneBrightnessEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
