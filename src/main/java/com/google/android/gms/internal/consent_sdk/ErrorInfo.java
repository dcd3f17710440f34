/*
 * Immutable message holding one optional nested ErrorDetail, with presence in bitField0. Its
 * default instance is registered at class load, and dynamicMethod gives the runtime fresh
 * instances, an ErrorInfoBuilder, the schema or the shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ErrorInfo extends GeneratedMessageLite implements ConsentMessage {
    private static final ErrorInfo DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Stays null in new instances, since nothing in this class assigns it.
     */
    private ErrorDetail errorDetail;

    static {
        ErrorInfo errorInfo = new ErrorInfo();
        DEFAULT_INSTANCE = errorInfo;
        GeneratedMessageLite.registerDefaultInstance(ErrorInfo.class, errorInfo);
    }

    private ErrorInfo() {
    }

    public static ErrorInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 3 lands on case 2 after the shift and returns the schema.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ErrorInfo();
            case 4:
                return new ErrorInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
