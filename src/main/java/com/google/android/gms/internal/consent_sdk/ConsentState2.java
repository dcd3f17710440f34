/*
 * Immutable message pairing an optional nested ConsentResponse with an optional nested
 * ConsentRequest2, with presence recorded in bitField0. The default instance is registered in the
 * static block, and dynamicMethod lets the runtime obtain new instances, a ConsentState2Builder,
 * the schema or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentState2 extends GeneratedMessageLite implements ConsentMessage {
    private static final ConsentState2 DEFAULT_INSTANCE;
    private int bitField0;
    private ConsentResponse consentResponse;
    private ConsentRequest2 consentRequest;

    static {
        ConsentState2 consentState2 = new ConsentState2();
        DEFAULT_INSTANCE = consentState2;
        GeneratedMessageLite.registerDefaultInstance(ConsentState2.class, consentState2);
    }

    private ConsentState2() {
    }

    public static ConsentState2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 maps to case 0 and returns the constant 1; code 6 maps to case 5 and returns the
        // shared default rather than a copy.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConsentState2();
            case 4:
                return new ConsentState2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
