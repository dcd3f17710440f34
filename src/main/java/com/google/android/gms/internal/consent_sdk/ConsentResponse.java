/*
 * Immutable message holding two int codes whose presence bits live in bitField0. The static block
 * registers the default instance so the runtime and ConsentResponseBuilder can start from it, and
 * dynamicMethod returns a schema with two singleton helpers among its entries.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentResponse extends GeneratedMessageLite implements ConsentMessage {
    private static final ConsentResponse DEFAULT_INSTANCE;
    private int bitField0;
    private int firstCode;
    private int secondCode;

    static {
        ConsentResponse consentResponse = new ConsentResponse();
        DEFAULT_INSTANCE = consentResponse;
        GeneratedMessageLite.registerDefaultInstance(ConsentResponse.class, consentResponse);
    }

    private ConsentResponse() {
    }

    public static ConsentResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime by method code: initialized flag, message info, new message, new builder, default instance.
    @Override // com.google.android.gms.internal.consent_sdk.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes shift down by one: code 3 gives the schema, code 4 a fresh message and code 5 a
        // builder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentSingleton11.INSTANCE, "", ConsentSingleton24.INSTANCE});
            case 3:
                // Fresh messages start with both codes at zero and no presence bits set.
                return new ConsentResponse();
            case 4:
                return new ConsentResponseBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
