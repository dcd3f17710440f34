/*
 * Builder for RequestInfo that starts from RequestInfo's shared default instance; the BuilderTagA
 * parameter is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class RequestInfoBuilder extends GeneratedMessageBase implements ConsentMessage {
    private RequestInfoBuilder() {
        super(null);
        throw null;
    }

    public RequestInfoBuilder(BuilderTagA builderTagA) {
        super(RequestInfo.getDefaultInstance());
    }
}
