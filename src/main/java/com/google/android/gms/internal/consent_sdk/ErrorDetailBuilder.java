/*
 * Builder for ErrorDetail that starts from ErrorDetail's shared default instance; the BuilderTagD
 * argument is never read.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ErrorDetailBuilder extends GeneratedMessageBase implements ConsentMessage {
    private ErrorDetailBuilder() {
        super(null);
        throw null;
    }

    public ErrorDetailBuilder(BuilderTagD builderTagD) {
        super(ErrorDetail.getDefaultInstance());
    }
}
