/*
 * An ObjectEncoder for zzos objects. It describes a single field, errorCode, which gets number 1
 * through a zzay property. A shared instance is stored in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO implements ObjectEncoder {

  public static final o0OO OooO00o = new o0OO();

  static {
    // The one field here, errorCode, is tagged with number 1.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(1);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Casting an object that is not a zzos raises ClassCastException.
    zzos errorCodeEvent = (zzos) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
