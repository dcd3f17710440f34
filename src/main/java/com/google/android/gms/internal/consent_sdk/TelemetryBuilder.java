/*
 * Builder that starts from ConsentRequest3's shared default instance; its BuilderTagD argument is
 * not read anywhere.
 */
package com.google.android.gms.internal.consent_sdk;

public final class TelemetryBuilder extends GeneratedMessageBase implements ConsentMessage {
    private TelemetryBuilder() {
        super(null);
        throw null;
    }

    public TelemetryBuilder(BuilderTagD builderTagD) {
        super(ConsentRequest3.getDefaultInstance());
    }
}
