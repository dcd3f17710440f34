/*
 * Builder for HeartbeatMessage that starts from HeartbeatMessage's shared default instance; the
 * tag argument is not used.
 */
package com.google.android.gms.internal.consent_sdk;

public final class HeartbeatBuilder extends GeneratedMessageBase implements ConsentMessage {
    private HeartbeatBuilder() {
        super(null);
        throw null;
    }

    public HeartbeatBuilder(BuilderTagD builderTagD) {
        super(HeartbeatMessage.getDefaultInstance());
    }
}
