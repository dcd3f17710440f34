/*
 * Immutable message with an int code and optional nested ConsentDetails and RequestInfo messages,
 * with presence tracked in bitField0. Its default instance is created and registered in the static
 * block before getDefaultInstance can return it, and dynamicMethod serves new instances, a
 * ConsentRequest2Builder and the schema.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentRequest2 extends GeneratedMessageLite implements ConsentMessage {
    private static final ConsentRequest2 DEFAULT_INSTANCE;
    private int bitField0;
    private int code;
    private ConsentDetails consentDetails;
    private RequestInfo requestInfo;

    static {
        ConsentRequest2 consentRequest2 = new ConsentRequest2();
        DEFAULT_INSTANCE = consentRequest2;
        GeneratedMessageLite.registerDefaultInstance(ConsentRequest2.class, consentRequest2);
    }

    private ConsentRequest2() {
    }

    public static ConsentRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one maps method code 4 to case 3 and code 6 to case 5, the shared default.
        switch (method - 1) {
            case 0:
                // The constant 1 is returned whatever the fields hold.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentSingleton08.INSTANCE, "", ""});
            case 3:
                return new ConsentRequest2();
            case 4:
                return new ConsentRequest2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
