/*
 * Maps an EventRecord to three encoder fields: options (1), eventType (2) and errorCode (3). Their
 * descriptors are assembled in the static block when the class initializes, and encode performs
 * only the type casts before throwing.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EventEncoder implements ObjectEncoder {

  /**
   * INSTANCE is the shared encoder, and the class declares no instance fields, so one instance can
   * serve every caller.
   */
  public static final EventEncoder INSTANCE = new EventEncoder();
  static {
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldNumberBuilder optionsTag = new FieldNumberBuilder();
    optionsTag.setTag(1);
    optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    FieldNumberBuilder eventTypeTag = new FieldNumberBuilder();
    eventTypeTag.setTag(2);
    eventTypeBuilder.withProperty(eventTypeTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldNumberBuilder errorCodeTag = new FieldNumberBuilder();
    errorCodeTag.setTag(3);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The casts fix the accepted types: any other object fails with ClassCastException here.
    EventRecord event = (EventRecord) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
