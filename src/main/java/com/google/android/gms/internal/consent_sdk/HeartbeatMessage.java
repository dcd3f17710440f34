/*
 * Message type with no fields whose shared default instance is registered in the static block.
 * dynamicMethod answers the runtime with a schema built from a null object array, a fresh
 * instance, a HeartbeatBuilder or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class HeartbeatMessage extends GeneratedMessageLite implements ConsentMessage {
    private static final HeartbeatMessage DEFAULT_INSTANCE;

    static {
        HeartbeatMessage heartbeatMessage = new HeartbeatMessage();
        DEFAULT_INSTANCE = heartbeatMessage;
        GeneratedMessageLite.registerDefaultInstance(HeartbeatMessage.class, heartbeatMessage);
    }

    private HeartbeatMessage() {
    }

    public static HeartbeatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // With codes shifted down by one, 4 gives a new HeartbeatMessage, 5 a HeartbeatBuilder and
        // 6 the default itself rather than a copy.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new HeartbeatMessage();
            case 4:
                return new HeartbeatBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
