/*
 * An ObjectEncoder for zzoe objects with two described fields: options numbered 1 and errorCode
 * numbered 2. The numbers are set via zzay in the static initializer. A shared instance is in
 * OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O0oo00 implements ObjectEncoder {
  public static final o0O0oo00 OooO00o = new o0O0oo00();

  static {
    // options is built first with 1, then errorCode with 2. Reordering the numbers would change
    // which field each one identifies.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    zzay optionsProperty = new zzay();
    optionsProperty.OooO00o(1);
    optionsBuilder.withProperty(optionsProperty.OooO0O0()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(2);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Both casts throw ClassCastException for arguments of other types.
    zzoe optionsErrorEvent = (zzoe) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
