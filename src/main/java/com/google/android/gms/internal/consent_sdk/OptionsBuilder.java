/*
 * Builder that starts from ConsentResponse2's shared default instance; the tag argument passed in
 * is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class OptionsBuilder extends GeneratedMessageBase implements ConsentMessage {
    private OptionsBuilder() {
        super(null);
        throw null;
    }

    public OptionsBuilder(BuilderTagD builderTagD) {
        super(ConsentResponse2.getDefaultInstance());
    }
}
