/*
 * An ObjectEncoder that writes a zznc model download event as seven numbered fields. The static
 * initializer builds one FieldDescriptor per field, tags it with a zzay property numbered 1 to 7,
 * and stores it in the static fields OooO0O0 through OooO0oo. The JVM runs this initializer before
 * encode can execute, so encode always reads built descriptors. encode then reads six values from
 * the event and adds them to the context in field-number order. It passes null for the seventh
 * field.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class o0O000Oo implements ObjectEncoder {

  public static final o0O000Oo OooO00o = new o0O000Oo();
  /**
   * OooO0O0, OooO0OO, OooO0Oo, OooO0o0, OooO0o, OooO0oO and OooO0oo hold the descriptors for
   * fields 1 to 7 in that order. Each is assigned exactly once in the static block below.
   */
  public static final FieldDescriptor OooO0O0;
  public static final FieldDescriptor OooO0OO;
  public static final FieldDescriptor OooO0Oo;
  public static final FieldDescriptor OooO0o0;
  public static final FieldDescriptor OooO0o;
  public static final FieldDescriptor OooO0oO;
  public static final FieldDescriptor OooO0oo;

  static {
    // options gets number 1. The following blocks repeat the pattern for roughDownloadDurationMs
    // 2, errorCode 3, exactDownloadDurationMs 4, downloadStatus 5, downloadFailureStatus 6 and
    // mddDownloadErrorCodes 7.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    zzay optionsProperty = new zzay();
    optionsProperty.OooO00o(1);
    OooO0O0 = optionsBuilder.withProperty(optionsProperty.OooO0O0()).build();
    FieldDescriptor.Builder roughDownloadDurationBuilder =
        FieldDescriptor.builder("roughDownloadDurationMs");
    zzay roughDownloadDurationProperty = new zzay();
    roughDownloadDurationProperty.OooO00o(2);
    OooO0OO = roughDownloadDurationBuilder.withProperty(roughDownloadDurationProperty.OooO0O0()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    zzay errorCodeProperty = new zzay();
    errorCodeProperty.OooO00o(3);
    OooO0Oo = errorCodeBuilder.withProperty(errorCodeProperty.OooO0O0()).build();
    FieldDescriptor.Builder exactDownloadDurationBuilder =
        FieldDescriptor.builder("exactDownloadDurationMs");
    zzay exactDownloadDurationProperty = new zzay();
    exactDownloadDurationProperty.OooO00o(4);
    OooO0o0 = exactDownloadDurationBuilder.withProperty(exactDownloadDurationProperty.OooO0O0()).build();
    FieldDescriptor.Builder downloadStatusBuilder = FieldDescriptor.builder("downloadStatus");
    zzay downloadStatusProperty = new zzay();
    downloadStatusProperty.OooO00o(5);
    OooO0o = downloadStatusBuilder.withProperty(downloadStatusProperty.OooO0O0()).build();
    FieldDescriptor.Builder downloadFailureStatusBuilder =
        FieldDescriptor.builder("downloadFailureStatus");
    zzay downloadFailureStatusProperty = new zzay();
    downloadFailureStatusProperty.OooO00o(6);
    OooO0oO = downloadFailureStatusBuilder.withProperty(downloadFailureStatusProperty.OooO0O0()).build();
    FieldDescriptor.Builder mddDownloadErrorCodesBuilder =
        FieldDescriptor.builder("mddDownloadErrorCodes");
    zzay mddDownloadErrorCodesProperty = new zzay();
    mddDownloadErrorCodesProperty.OooO00o(7);
    OooO0oo = mddDownloadErrorCodesBuilder.withProperty(mddDownloadErrorCodesProperty.OooO0O0()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // A non-zznc event fails the cast with ClassCastException. Any IOException raised by the
    // context's add calls propagates to the caller.
    zznc modelDownloadEvent = (zznc) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    // The getters do not line up with the field numbers. Field 1 (options) comes from OooO0OO,
    // field 2 from OooO0o, field 3 (errorCode) from OooO00o, field 4 from OooO0o0, field 5 from
    // OooO0O0 and field 6 from OooO0Oo. Swapping two of these lines would label values under the
    // wrong field.
    objectEncoderContext.add(OooO0O0, modelDownloadEvent.OooO0OO());
    objectEncoderContext.add(OooO0OO, modelDownloadEvent.OooO0o());
    objectEncoderContext.add(OooO0Oo, modelDownloadEvent.OooO00o());
    objectEncoderContext.add(OooO0o0, modelDownloadEvent.OooO0o0());
    objectEncoderContext.add(OooO0o, modelDownloadEvent.OooO0O0());
    objectEncoderContext.add(OooO0oO, modelDownloadEvent.OooO0Oo());
    // Field 7, mddDownloadErrorCodes, is given null and never a value read from
    // modelDownloadEvent.
    objectEncoderContext.add(OooO0oo, null);
  }
}
