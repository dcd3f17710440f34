/*
 * Holds the encoder for an OptionsEvent, built around one "options" field tagged 1. encode casts
 * the event and the context, then throws without adding the field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsEncoder implements ObjectEncoder {

  public static final OptionsEncoder INSTANCE = new OptionsEncoder();
  static {
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldNumberBuilder optionsTag = new FieldNumberBuilder();
    optionsTag.setTag(1);
    optionsBuilder.withProperty(optionsTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A non-OptionsEvent argument fails here with ClassCastException.
    OptionsEvent event = (OptionsEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
