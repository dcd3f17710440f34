/*
 * Describes how a ComponentInfo maps onto a Firebase ObjectEncoder. Four descriptors, name, type,
 * version and featureLevel, carry tags 1 to 4 in the order they are declared. encode checks its
 * argument types by casting and then throws, so no field is written.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ComponentInfoEncoder implements ObjectEncoder {

  public static final ComponentInfoEncoder INSTANCE = new ComponentInfoEncoder();
  static {
    // Each field uses a builder keyed by its serialized name and a fresh FieldNumberBuilder given
    // its tag, and the built tag is attached as a property. The tags here are distinct, running 1
    // through 4.
    FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
    FieldNumberBuilder nameTag = new FieldNumberBuilder();
    nameTag.setTag(1);
    nameBuilder.withProperty(nameTag.build()).build();
    FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
    FieldNumberBuilder typeTag = new FieldNumberBuilder();
    typeTag.setTag(2);
    typeBuilder.withProperty(typeTag.build()).build();
    FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
    FieldNumberBuilder versionTag = new FieldNumberBuilder();
    versionTag.setTag(3);
    versionBuilder.withProperty(versionTag.build()).build();
    FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
    FieldNumberBuilder featureLevelTag = new FieldNumberBuilder();
    featureLevelTag.setTag(4);
    featureLevelBuilder.withProperty(featureLevelTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A wrong argument type fails here with ClassCastException before the throw below is reached.
    ComponentInfo componentInfo = (ComponentInfo) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
