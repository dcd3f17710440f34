/*
 * An ObjectEncoder for zzoc objects. It describes two fields, errorCode and durationMs, numbered 1
 * and 2 through zzay properties in build order. A shared instance is in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0o0 implements ObjectEncoder {

  public static final o0O0o0 OooO00o = new o0O0o0();

  static {
    // errorCode takes number 1 and durationMs takes 2. Each gets its own zzay before withProperty
    // and build.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(1);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    zzay durationMsProperty = new zzay();
    durationMsProperty.OooO00o(2);
    durationMsBuilder.withProperty(durationMsProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The argument must be a zzoc. Any other type raises ClassCastException at this cast.
    zzoc errorDurationEvent = (zzoc) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
