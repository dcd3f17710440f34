/*
 * Immutable message of six int codes and two text fields, with presence tracked in bitField0. The
 * default instance is registered when the class loads, and dynamicMethod supplies the runtime with
 * instances, a DeviceInfoBuilder and a schema whose entries include three singleton helpers and
 * DeviceInfoEnumVerifier.
 */
package com.google.android.gms.internal.consent_sdk;

public final class DeviceInfo extends GeneratedMessageLite implements ConsentMessage {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int firstCode;
    private int secondCode;
    private int thirdCode;
    private int fourthCode;
    private int fifthCode;
    private int sixthCode;
    /**
     * Both text fields are initialized at declaration, so every instance, the default included,
     * starts with non-null strings.
     */
    private String firstText = "";
    private String secondText = "";

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    private DeviceInfo() {
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 3 reaches case 2 and builds the schema; code 5 reaches case 4 and creates a
        // builder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentSingleton10.INSTANCE, "", "", "", "", ConsentSingleton15.INSTANCE, "", "", ConsentSingleton21.INSTANCE, "", DeviceInfoEnumVerifier.INSTANCE});
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
