/*
 * Builder for AppInfo that starts from AppInfo's shared default instance and ignores its tag
 * argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AppInfoBuilder extends GeneratedMessageBase implements ConsentMessage {
    private AppInfoBuilder() {
        super(null);
        throw null;
    }

    public AppInfoBuilder(BuilderTagC builderTagC) {
        super(AppInfo.getDefaultInstance());
    }
}
