/*
 * Builder for ErrorInfo that starts from ErrorInfo's shared default instance and ignores its tag
 * argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ErrorInfoBuilder extends GeneratedMessageBase implements ConsentMessage {
    private ErrorInfoBuilder() {
        super(null);
        throw null;
    }

    public ErrorInfoBuilder(BuilderTagD builderTagD) {
        super(ErrorInfo.getDefaultInstance());
    }
}
