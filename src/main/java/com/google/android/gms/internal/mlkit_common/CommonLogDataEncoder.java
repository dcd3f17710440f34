/*
 * Serializes a zzqv record into an ObjectEncoderContext as fourteen named fields. The static
 * initializer builds one FieldDescriptor per field, each carrying a property taken from a fresh
 * zzay that was given that field's number, 1 through 14 in declaration order. encode then adds
 * every descriptor once, in that same numeric order, with eleven values read from zzqv getters and
 * three written as null. The descriptors are static and final, so they are built once during class
 * initialization and shared by every encode call.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CommonLogDataEncoder implements ObjectEncoder {
    /**
     * Shared instance; the class has no instance fields, so this one object can serve every encode
     * call.
     */
    public static final CommonLogDataEncoder INSTANCE = new CommonLogDataEncoder();
    public static final FieldDescriptor appIdDescriptor;
    public static final FieldDescriptor appVersionDescriptor;
    public static final FieldDescriptor firebaseProjectIdDescriptor;
    public static final FieldDescriptor mlSdkVersionDescriptor;
    public static final FieldDescriptor tfliteSchemaVersionDescriptor;
    public static final FieldDescriptor gcmSenderIdDescriptor;
    public static final FieldDescriptor apiKeyDescriptor;
    public static final FieldDescriptor languagesDescriptor;
    public static final FieldDescriptor mlSdkInstanceIdDescriptor;
    public static final FieldDescriptor isClearcutClientDescriptor;
    public static final FieldDescriptor isStandaloneMlkitDescriptor;
    public static final FieldDescriptor isJsonLoggingDescriptor;
    public static final FieldDescriptor buildLevelDescriptor;
    public static final FieldDescriptor optionalModuleVersionDescriptor;

    static {
        // Each block repeats one pattern: start a builder with the field name, pass the field
        // number to a new zzay through OooO00o, then attach the OooO0O0 result with withProperty
        // and build. The numbers run 1 to 14 with no gaps or repeats, and encode adds the fields
        // in that same numeric order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        zzay fieldTagBuilder = new zzay();
        fieldTagBuilder.OooO00o(1);
        appIdDescriptor = builder.withProperty(fieldTagBuilder.OooO0O0()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("appVersion");
        zzay fieldTagBuilder2 = new zzay();
        fieldTagBuilder2.OooO00o(2);
        appVersionDescriptor = builder2.withProperty(fieldTagBuilder2.OooO0O0()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(
            "firebaseProjectId");
        zzay fieldTagBuilder3 = new zzay();
        fieldTagBuilder3.OooO00o(3);
        firebaseProjectIdDescriptor = builder3
            .withProperty(fieldTagBuilder3.OooO0O0()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("mlSdkVersion");
        zzay fieldTagBuilder4 = new zzay();
        fieldTagBuilder4.OooO00o(4);
        mlSdkVersionDescriptor = builder4.withProperty(fieldTagBuilder4.OooO0O0())
            .build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(
            "tfliteSchemaVersion");
        zzay fieldTagBuilder5 = new zzay();
        fieldTagBuilder5.OooO00o(5);
        tfliteSchemaVersionDescriptor = builder5
            .withProperty(fieldTagBuilder5.OooO0O0()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder(
            "gcmSenderId");
        zzay fieldTagBuilder6 = new zzay();
        fieldTagBuilder6.OooO00o(6);
        gcmSenderIdDescriptor = builder6.withProperty(fieldTagBuilder6.OooO0O0())
            .build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("apiKey");
        zzay fieldTagBuilder7 = new zzay();
        fieldTagBuilder7.OooO00o(7);
        apiKeyDescriptor = builder7.withProperty(fieldTagBuilder7.OooO0O0())
            .build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder(
            "languages");
        zzay fieldTagBuilder8 = new zzay();
        fieldTagBuilder8.OooO00o(8);
        languagesDescriptor = builder8.withProperty(fieldTagBuilder8.OooO0O0())
            .build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder(
            "mlSdkInstanceId");
        zzay fieldTagBuilder9 = new zzay();
        fieldTagBuilder9.OooO00o(9);
        mlSdkInstanceIdDescriptor = builder9
            .withProperty(fieldTagBuilder9.OooO0O0()).build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder(
            "isClearcutClient");
        zzay fieldTagBuilder10 = new zzay();
        fieldTagBuilder10.OooO00o(10);
        isClearcutClientDescriptor = builder10
            .withProperty(fieldTagBuilder10.OooO0O0()).build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder(
            "isStandaloneMlkit");
        zzay fieldTagBuilder11 = new zzay();
        fieldTagBuilder11.OooO00o(11);
        isStandaloneMlkitDescriptor = builder11
            .withProperty(fieldTagBuilder11.OooO0O0()).build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder(
            "isJsonLogging");
        zzay fieldTagBuilder12 = new zzay();
        fieldTagBuilder12.OooO00o(12);
        isJsonLoggingDescriptor = builder12
            .withProperty(fieldTagBuilder12.OooO0O0()).build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder(
            "buildLevel");
        zzay fieldTagBuilder13 = new zzay();
        fieldTagBuilder13.OooO00o(13);
        buildLevelDescriptor = builder13
            .withProperty(fieldTagBuilder13.OooO0O0()).build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder(
            "optionalModuleVersion");
        zzay fieldTagBuilder14 = new zzay();
        fieldTagBuilder14.OooO00o(14);
        optionalModuleVersionDescriptor = builder14
                .withProperty(fieldTagBuilder14.OooO0O0()).build();
    }

    /**
     * Writes all fourteen fields through add calls on the context and returns nothing, so the
     * encoded result exists only in what the context builds from those calls.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The raw ObjectEncoder signature takes Object, so these casts are checked only at run
        // time: a value that is not a zzqv throws ClassCastException before the context is even
        // cast, and nothing is added.
        zzqv commonLogData = (zzqv) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Each add can throw IOException, which leaves the method at once, so the fields after the
        // failing one are not added by this call.
        objectEncoderContext.add(appIdDescriptor, commonLogData.OooO0oO());
        objectEncoderContext.add(appVersionDescriptor, commonLogData.OooO0oo());
        // Project id, sender id and API key are always written as null.
        objectEncoderContext.add(firebaseProjectIdDescriptor, null);
        // Getter names do not follow field numbers: fields 4 and 5 read OooOO0 and OooOO0O, field
        // 8 reads OooO00o, field 9 reads OooO, and fields 10 to 14 read OooO0O0, OooO0Oo, OooO0OO,
        // OooO0o0 and OooO0o, so a change to one field must be matched to its getter by this list.
        objectEncoderContext.add(mlSdkVersionDescriptor, commonLogData.OooOO0());
        objectEncoderContext.add(tfliteSchemaVersionDescriptor, commonLogData.OooOO0O());
        objectEncoderContext.add(gcmSenderIdDescriptor, null);
        objectEncoderContext.add(apiKeyDescriptor, null);
        objectEncoderContext.add(languagesDescriptor, commonLogData.OooO00o());
        objectEncoderContext.add(mlSdkInstanceIdDescriptor, commonLogData.OooO());
        objectEncoderContext.add(isClearcutClientDescriptor, commonLogData.OooO0O0());
        objectEncoderContext.add(isStandaloneMlkitDescriptor, commonLogData.OooO0Oo());
        objectEncoderContext.add(isJsonLoggingDescriptor, commonLogData.OooO0OO());
        objectEncoderContext.add(buildLevelDescriptor, commonLogData.OooO0o0());
        objectEncoderContext.add(optionalModuleVersionDescriptor, commonLogData.OooO0o());
    }
}
