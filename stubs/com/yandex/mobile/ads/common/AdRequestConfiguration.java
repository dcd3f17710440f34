// Stand-in for com.yandex.mobile.ads.common.AdRequestConfiguration (Yandex Mobile Ads SDK, not
// served here).
package com.yandex.mobile.ads.common;

/**
 * Holds only the ad unit id; the Yandex SDK's builder also has setters for targeting.
 */
public final class AdRequestConfiguration {
    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
