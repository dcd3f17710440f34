// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK, not served here):
// loads with no network; a loaded ad shows once as a full-screen placeholder.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdPlaceholder;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId) {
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

    public void showAd(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(AppLovinAdPlaceholder.ad(adUnitId),
                        AppLovinAdPlaceholder.error(AppLovinAdPlaceholder.UNSPECIFIED, "Ad is not ready"));
            }
            return;
        }
        ready = !AppLovinAdPlaceholder.showFullScreen(activity, AppLovinAdPlaceholder.ad(adUnitId), listener, null);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
