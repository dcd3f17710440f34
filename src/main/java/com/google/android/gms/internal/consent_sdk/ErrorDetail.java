/*
 * Fieldless message type whose schema is created from the default instance with a null object
 * array. The static block registers that default before any caller can reach it through
 * getDefaultInstance or ErrorDetailBuilder.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ErrorDetail extends GeneratedMessageLite implements ConsentMessage {
    private static final ErrorDetail DEFAULT_INSTANCE;

    static {
        ErrorDetail errorDetail = new ErrorDetail();
        DEFAULT_INSTANCE = errorDetail;
        GeneratedMessageLite.registerDefaultInstance(ErrorDetail.class, errorDetail);
    }

    private ErrorDetail() {
    }

    public static ErrorDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one sends code 1 to case 0, which returns the constant 1, and code 6 to case
        // 5, the shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ErrorDetail();
            case 4:
                return new ErrorDetailBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
