// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK, not served here): loads
// with no network; a loaded ad shows once as a full-screen placeholder over the activity in front.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdPlaceholder;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinAdPlaceholder.post(() -> {
            MaxError error = AppLovinAdPlaceholder.checkAdUnitId(adUnitId);
            ready = error == null;
            if (listener != null) {
                if (error != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                } else {
                    listener.onAdLoaded(AppLovinAdPlaceholder.ad(adUnitId));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(AppLovinAdPlaceholder.ad(adUnitId),
                        AppLovinAdPlaceholder.error(AppLovinAdPlaceholder.UNSPECIFIED, "Ad is not ready"));
            }
            return;
        }
        ready = !AppLovinAdPlaceholder.showFullScreen(AppLovinAdPlaceholder.currentActivity(),
                AppLovinAdPlaceholder.ad(adUnitId), listener, null);
    }
}
