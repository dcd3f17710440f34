/*
 * An ObjectEncoder for zzcg objects. Its static initializer describes four fields: errorCode,
 * imageInfo, isColdCall and options. Each gets a zzay property with a number from 1 to 4,
 * following the order in which they are built. A shared instance sits in OooO00o.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class o00000O0 implements ObjectEncoder {

  public static final o00000O0 OooO00o = new o00000O0();

  static {
    // The numbers run 1 for errorCode, 2 for imageInfo, 3 for isColdCall and 4 for options. Each
    // number is passed to a fresh zzay before the descriptor is built.
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(1);
    errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    zzay imageInfoProperty = new zzay();
    imageInfoProperty.OooO00o(2);
    imageInfoBuilder.withProperty(imageInfoProperty.OooO0O0()).build();
    FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
    zzay isColdCallProperty = new zzay();
    isColdCallProperty.OooO00o(3);
    isColdCallBuilder.withProperty(isColdCallProperty.OooO0O0()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    zzay optionsProperty = new zzay();
    optionsProperty.OooO00o(4);
    optionsBuilder.withProperty(optionsProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // These unchecked casts throw ClassCastException when given a non-zzcg event or a context of
    // another type.
    zzcg imageLabelingEvent = (zzcg) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
