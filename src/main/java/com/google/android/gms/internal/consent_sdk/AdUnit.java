/*
 * Immutable message with one optional nested AppInfo, whose presence is tracked in bitField0. A
 * shared default instance is built and registered with GeneratedMessageLite when the class loads,
 * and the runtime reaches instances, builders and the field schema through dynamicMethod.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdUnit extends GeneratedMessageLite implements ConsentMessage {
    private static final AdUnit DEFAULT_INSTANCE;
    private int bitField0;
    private AppInfo appInfo;

    static {
        AdUnit adUnit = new AdUnit();
        DEFAULT_INSTANCE = adUnit;
        GeneratedMessageLite.registerDefaultInstance(AdUnit.class, adUnit);
    }

    private AdUnit() {
    }

    public static AdUnit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method codes are shifted down by one, so code 1 lands on case 0 and code 4 lands on case
        // 3.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AdUnit();
            case 4:
                return new AdUnitBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
