/*
 * Immutable message wrapping one optional nested DeviceInfo, with its presence bit in bitField0.
 * The static block registers the shared default instance that getDefaultInstance returns and
 * DebugInfoBuilder starts from.
 */
package com.google.android.gms.internal.consent_sdk;

public final class DebugInfo extends GeneratedMessageLite implements ConsentMessage {
    private static final DebugInfo DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Null in the default instance and in fresh instances, because nothing in this class assigns
     * it.
     */
    private DeviceInfo deviceInfo;

    static {
        DebugInfo debugInfo = new DebugInfo();
        DEFAULT_INSTANCE = debugInfo;
        GeneratedMessageLite.registerDefaultInstance(DebugInfo.class, debugInfo);
    }

    private DebugInfo() {
    }

    public static DebugInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // One is subtracted first, so code 3 yields the schema, code 4 a new DebugInfo and code 5
        // a DebugInfoBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DebugInfo();
            case 4:
                return new DebugInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
