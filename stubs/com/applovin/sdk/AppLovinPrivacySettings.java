// Stand-in for com.applovin.sdk.AppLovinPrivacySettings (AppLovin MAX SDK, not served here): the
// placeholder ads are not personalised, so consent changes nothing.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent) {
    }
}
