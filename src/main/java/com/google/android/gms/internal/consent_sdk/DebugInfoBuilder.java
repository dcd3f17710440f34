/*
 * Builder for DebugInfo that starts from DebugInfo's shared default instance; the tag argument
 * goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class DebugInfoBuilder extends GeneratedMessageBase implements ConsentMessage {
    private DebugInfoBuilder() {
        super(null);
        throw null;
    }

    public DebugInfoBuilder(BuilderTagB builderTagB) {
        super(DebugInfo.getDefaultInstance());
    }
}
