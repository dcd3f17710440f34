/*
 * Encoder for a ModelInfoEvent with three fields: modelType (1), isDownloaded (2) and modelName
 * (3), whose descriptors are built in the static initializer. encode casts both arguments and then
 * throws, so no values are read from the event.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder implements ObjectEncoder {

  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
  static {
    // Each field takes the same three steps: create a builder with the name, set the tag on a
    // fresh FieldNumberBuilder, then attach the built tag and build.
    FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
    FieldNumberBuilder modelTypeTag = new FieldNumberBuilder();
    modelTypeTag.setTag(1);
    modelTypeBuilder.withProperty(modelTypeTag.build()).build();
    FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
    FieldNumberBuilder isDownloadedTag = new FieldNumberBuilder();
    isDownloadedTag.setTag(2);
    isDownloadedBuilder.withProperty(isDownloadedTag.build()).build();
    FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
    FieldNumberBuilder modelNameTag = new FieldNumberBuilder();
    modelNameTag.setTag(3);
    modelNameBuilder.withProperty(modelNameTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The casts still run first, so a wrong argument type raises ClassCastException.
    ModelInfoEvent event = (ModelInfoEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
