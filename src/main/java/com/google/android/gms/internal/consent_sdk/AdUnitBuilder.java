/*
 * Builder for AdUnit that starts from AdUnit's shared default instance and ignores its tag
 * argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdUnitBuilder extends GeneratedMessageBase implements ConsentMessage {
    private AdUnitBuilder() {
        super(null);
        throw null;
    }

    public AdUnitBuilder(BuilderTagC builderTagC) {
        super(AdUnit.getDefaultInstance());
    }
}
