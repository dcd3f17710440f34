/*
 * Turns an InitStatsEvent into ten encoded fields through a Firebase ObjectEncoderContext. The
 * static block builds one FieldDescriptor per field, each named by a string and tagged 1 through
 * 10. It stores them in public constants so that encode can pass them to context.add. encode reads
 * five values from the event's getters for tags 1 to 5, then adds tags 6 to 10 with null values,
 * writing in ascending tag order. Any IOException raised by the context propagates to the caller.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class InitStatsEncoder implements ObjectEncoder {

  public static final InitStatsEncoder INSTANCE = new InitStatsEncoder();
  /**
   * These constants are assigned exactly once, in the static block below, and are public so that
   * other code can refer to the same descriptors.
   */
  public static final FieldDescriptor DurationMsDescriptor;
  public static final FieldDescriptor ErrorCodeDescriptor;
  public static final FieldDescriptor IsColdCallDescriptor;
  public static final FieldDescriptor AutoManageModelOnBackgroundDescriptor;
  public static final FieldDescriptor AutoManageModelOnLowMemoryDescriptor;
  public static final FieldDescriptor IsNnApiEnabledDescriptor;
  public static final FieldDescriptor delayedEventsCountDescriptor;
  public static final FieldDescriptor OtherErrorsDescriptor;
  public static final FieldDescriptor RemoteConfigValueForAccelerationDescriptor;
  public static final FieldDescriptor IsAcceleratedDescriptor;
  static {
    // Each field follows the same pattern: a builder keyed by the serialized name, a
    // FieldNumberBuilder given the tag, and the built tag attached as a property. For example,
    // "durationMs" gets tag 1.
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    FieldNumberBuilder durationMsTag = new FieldNumberBuilder();
    durationMsTag.setTag(1);
    DurationMsDescriptor = durationMsBuilder.withProperty(durationMsTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldNumberBuilder errorCodeTag = new FieldNumberBuilder();
    errorCodeTag.setTag(2);
    ErrorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
    FieldNumberBuilder isColdCallTag = new FieldNumberBuilder();
    isColdCallTag.setTag(3);
    IsColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
    FieldDescriptor.Builder onBackgroundBuilder = FieldDescriptor.builder("autoManageModelOnBackground");
    FieldNumberBuilder onBackgroundTag = new FieldNumberBuilder();
    onBackgroundTag.setTag(4);
    AutoManageModelOnBackgroundDescriptor = onBackgroundBuilder.withProperty(onBackgroundTag.build())
        .build();
    FieldDescriptor.Builder onLowMemoryBuilder = FieldDescriptor.builder("autoManageModelOnLowMemory");
    FieldNumberBuilder onLowMemoryTag = new FieldNumberBuilder();
    onLowMemoryTag.setTag(5);
    AutoManageModelOnLowMemoryDescriptor = onLowMemoryBuilder.withProperty(onLowMemoryTag.build())
        .build();
    FieldDescriptor.Builder isNnApiEnabledBuilder = FieldDescriptor.builder("isNnApiEnabled");
    FieldNumberBuilder isNnApiEnabledTag = new FieldNumberBuilder();
    isNnApiEnabledTag.setTag(6);
    IsNnApiEnabledDescriptor = isNnApiEnabledBuilder.withProperty(isNnApiEnabledTag.build()).build();
    // The serialized name here is "eventsCount" with tag 7. The Java constant's name has no effect
    // on the output; only the builder string and the tag do.
    FieldDescriptor.Builder eventsCountBuilder = FieldDescriptor.builder("eventsCount");
    FieldNumberBuilder eventsCountTag = new FieldNumberBuilder();
    eventsCountTag.setTag(7);
    delayedEventsCountDescriptor = eventsCountBuilder.withProperty(eventsCountTag.build()).build();
    FieldDescriptor.Builder otherErrorsBuilder = FieldDescriptor.builder("otherErrors");
    FieldNumberBuilder otherErrorsTag = new FieldNumberBuilder();
    otherErrorsTag.setTag(8);
    OtherErrorsDescriptor = otherErrorsBuilder.withProperty(otherErrorsTag.build()).build();
    FieldDescriptor.Builder remoteConfigBuilder = FieldDescriptor
        .builder("remoteConfigValueForAcceleration");
    FieldNumberBuilder remoteConfigTag = new FieldNumberBuilder();
    remoteConfigTag.setTag(9);
    RemoteConfigValueForAccelerationDescriptor = remoteConfigBuilder.withProperty(remoteConfigTag.build())
        .build();
    FieldDescriptor.Builder isAcceleratedBuilder = FieldDescriptor.builder("isAccelerated");
    FieldNumberBuilder isAcceleratedTag = new FieldNumberBuilder();
    isAcceleratedTag.setTag(10);
    IsAcceleratedDescriptor = isAcceleratedBuilder.withProperty(isAcceleratedTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // The cast fails with ClassCastException if obj is some other type; likewise, obj2 must be an
    // ObjectEncoderContext.
    InitStatsEvent event = (InitStatsEvent) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    // Values come straight from the getters with no null or range checks. The compiler picks each
    // add overload from the getter's return type.
    context.add(DurationMsDescriptor, event.getDurationMs());
    context.add(ErrorCodeDescriptor, event.getErrorCode());
    context.add(IsColdCallDescriptor, event.getIsColdCall());
    context.add(AutoManageModelOnBackgroundDescriptor, event.getAutoManageModelOnBackground());
    context.add(AutoManageModelOnLowMemoryDescriptor, event.getAutoManageModelOnLowMemory());
    // The remaining fields are always written empty.
    context.add(IsNnApiEnabledDescriptor, null);
    // A bare null can only match the Object overload of add, so each of these five fields goes
    // through that path. How an empty field then appears depends on the encoder behind the
    // context.
    context.add(delayedEventsCountDescriptor, null);
    context.add(OtherErrorsDescriptor, null);
    context.add(RemoteConfigValueForAccelerationDescriptor, null);
    // Tag 10 is the highest. A new field needs its own descriptor with an unused tag, built in the
    // static block, and an add call here.
    context.add(IsAcceleratedDescriptor, null);
  }
}
