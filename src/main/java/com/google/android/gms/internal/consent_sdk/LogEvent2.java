/*
 * Immutable message with an int code and an optional nested ErrorInfo, with presence bits in
 * bitField0. The default instance is registered in the static block, and dynamicMethod builds a
 * schema with one singleton helper among its entries, creates instances and returns
 * LogEventBuilder2 builders.
 */
package com.google.android.gms.internal.consent_sdk;

public final class LogEvent2 extends GeneratedMessageLite implements ConsentMessage {
    private static final LogEvent2 DEFAULT_INSTANCE;
    private int bitField0;
    private int code;
    private ErrorInfo errorInfo;

    static {
        LogEvent2 logEvent2 = new LogEvent2();
        DEFAULT_INSTANCE = logEvent2;
        GeneratedMessageLite.registerDefaultInstance(LogEvent2.class, logEvent2);
    }

    private LogEvent2() {
    }

    public static LogEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // One is subtracted, so code 1 hits case 0, code 3 hits case 2 and code 5 hits case 4.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentSingleton19.INSTANCE, ""});
            case 3:
                return new LogEvent2();
            case 4:
                return new LogEventBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
