/*
 * Builder for the fieldless EmptyPayload, starting from its shared default instance; the tag
 * parameter is not read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class EmptyPayloadBuilder extends GeneratedMessageBase implements ConsentMessage {
    private EmptyPayloadBuilder() {
        super(null);
        throw null;
    }

    public EmptyPayloadBuilder(BuilderTagA builderTagA) {
        super(EmptyPayload.getDefaultInstance());
    }
}
