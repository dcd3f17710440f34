/*
 * Encoder for an OptionsErrorEvent, pairing "options" under tag 1 with "errorCode" under tag 2.
 * The descriptors are built at class load, and encode casts its inputs before throwing.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsErrorEncoder2 implements ObjectEncoder {

  public static final OptionsErrorEncoder2 INSTANCE = new OptionsErrorEncoder2();
  static {
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldNumberBuilder optionsTag = new FieldNumberBuilder();
    optionsTag.setTag(1);
    optionsBuilder.withProperty(optionsTag.build()).build();
    // errorCode is tag 2 here but tag 3 in EventEncoder, since each encoder numbers its own
    // fields.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldNumberBuilder errorCodeTag = new FieldNumberBuilder();
    errorCodeTag.setTag(2);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A wrong argument type raises ClassCastException at these casts.
    OptionsErrorEvent event = (OptionsErrorEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
