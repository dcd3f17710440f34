/*
 * An ObjectEncoder for zzof objects. It describes three fields in this order: options as 1,
 * errorCode as 2 and durationMs as 3. Each number is set on a separate zzay whose OooO0O0 result
 * is attached to the descriptor. A shared instance is in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0O implements ObjectEncoder {

  public static final o0O OooO00o = new o0O();

  static {
    // options comes first here at number 1, unlike encoders where errorCode takes 1.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    zzay optionsProperty = new zzay();
    optionsProperty.OooO00o(1);
    optionsBuilder.withProperty(optionsProperty.OooO0O0()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(2);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    zzay durationMsProperty = new zzay();
    durationMsProperty.OooO00o(3);
    durationMsBuilder.withProperty(durationMsProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Arguments of other types fail these casts with ClassCastException.
    zzof optionsDurationEvent = (zzof) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
