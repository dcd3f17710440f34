/*
 * An ObjectEncoder for zzom objects. It describes only an options field, numbered 1 through a zzay
 * property in the static initializer. A shared instance is in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o0OO0 implements ObjectEncoder {

  public static final o0OO0 OooO00o = new o0OO0();

  static {
    // options is the only field and takes number 1.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    zzay optionsProperty = new zzay();
    optionsProperty.OooO00o(1);
    optionsBuilder.withProperty(optionsProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Passing a non-zzom event fails this cast with ClassCastException.
    zzom optionsEvent = (zzom) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
