/*
 * Builder for ConsentResponse that begins from ConsentResponse's shared default instance; its tag
 * parameter is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentResponseBuilder extends GeneratedMessageBase implements ConsentMessage {
    private ConsentResponseBuilder() {
        super(null);
        throw null;
    }

    public ConsentResponseBuilder(BuilderTagA builderTagA) {
        super(ConsentResponse.getDefaultInstance());
    }
}
