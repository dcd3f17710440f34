/*
 * An ObjectEncoder for zzoh objects. It describes a single errorCode field, numbered 1 via a zzay
 * property built in the static initializer. A shared instance is held in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO000o implements ObjectEncoder {

  public static final o0OO000o OooO00o = new o0OO000o();

  static {
    // errorCode takes number 1, the only number used in this encoder.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(1);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // The cast throws ClassCastException for arguments that are not a zzoh and an
    // ObjectEncoderContext.
    zzoh statusCodeEvent = (zzoh) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
