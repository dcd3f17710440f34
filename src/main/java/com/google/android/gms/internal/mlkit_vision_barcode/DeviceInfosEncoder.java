/*
 * Encoder for a DeviceInfosEvent. Class loading builds descriptors for "deviceInfos" (tag 1) and
 * "errorInfo" (tag 2). encode casts the event and the ObjectEncoderContext and then throws, so
 * nothing reaches the output.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeviceInfosEncoder implements ObjectEncoder {

  public static final DeviceInfosEncoder INSTANCE = new DeviceInfosEncoder();
  static {
    FieldDescriptor.Builder deviceInfosBuilder = FieldDescriptor.builder("deviceInfos");
    FieldNumberBuilder deviceInfosTag = new FieldNumberBuilder();
    deviceInfosTag.setTag(1);
    deviceInfosBuilder.withProperty(deviceInfosTag.build()).build();
    FieldDescriptor.Builder errorInfoBuilder = FieldDescriptor.builder("errorInfo");
    FieldNumberBuilder errorInfoTag = new FieldNumberBuilder();
    errorInfoTag.setTag(2);
    errorInfoBuilder.withProperty(errorInfoTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // If obj is not a DeviceInfosEvent, this cast throws ClassCastException first, before the
    // later throw.
    DeviceInfosEvent event = (DeviceInfosEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
