/*
 * Serializes an ApiEvent through a Firebase ObjectEncoderContext, using a single "api" field
 * descriptor tagged 1 that is built at class load. encode casts its two arguments and then throws
 * instead of writing anything.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ApiEncoder implements ObjectEncoder {

  public static final ApiEncoder INSTANCE = new ApiEncoder();
  static {
    FieldDescriptor.Builder apiBuilder = FieldDescriptor.builder("api");
    FieldNumberBuilder apiTag = new FieldNumberBuilder();
    apiTag.setTag(1);
    apiBuilder.withProperty(apiTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The casts run before the throw, so an argument that is not an ApiEvent raises
    // ClassCastException instead.
    ApiEvent event = (ApiEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
