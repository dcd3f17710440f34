/*
 * An ObjectEncoder for zzma objects that describes one field, errorCode, numbered 1 through a zzay
 * property. A shared instance is in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00OOO0 implements ObjectEncoder {

  public static final o00OOO0 OooO00o = new o00OOO0();

  static {
    // errorCode is the only field here, and it takes number 1.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(1);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Casting a non-zzma argument raises ClassCastException.
    zzma errorEvent = (zzma) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
