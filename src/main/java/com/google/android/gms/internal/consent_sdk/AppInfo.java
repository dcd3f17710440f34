/*
 * Immutable message carrying four int codes and two boolean flags, with field presence kept in
 * bitField0. The default instance is registered at class load, and dynamicMethod supplies the
 * runtime with new instances, an AppInfoBuilder and a schema whose entries include four singleton
 * helpers.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AppInfo extends GeneratedMessageLite implements ConsentMessage {
    private static final AppInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int firstCode;
    private boolean firstFlag;
    private boolean secondFlag;
    private int secondCode;
    private int thirdCode;
    private int fourthCode;

    static {
        AppInfo appInfo = new AppInfo();
        DEFAULT_INSTANCE = appInfo;
        GeneratedMessageLite.registerDefaultInstance(AppInfo.class, appInfo);
    }

    private AppInfo() {
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Reached with method code 3 (3 - 1 = 2); the schema is built from
                // DEFAULT_INSTANCE on each call, and this class keeps no copy of it.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentSingleton16.INSTANCE, "", "", "", ConsentSingleton20.INSTANCE, "", ConsentSingleton17.INSTANCE, "", ConsentSingleton27.INSTANCE});
            case 3:
                return new AppInfo();
            case 4:
                return new AppInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
