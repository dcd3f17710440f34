// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK, not served here): one
// instance per ad unit id; loads with no network; a loaded ad shows once as a full-screen
// placeholder, and closing it counts as watching to the end, so the user is rewarded (1, no
// label) before it hides.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinAdPlaceholder;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
        MaxAd ad = AppLovinAdPlaceholder.ad(adUnitId);
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, AppLovinAdPlaceholder.error(AppLovinAdPlaceholder.UNSPECIFIED, "Ad is not ready"));
            }
            return;
        }
        MaxRewardedAdListener current = listener;
        ready = !AppLovinAdPlaceholder.showFullScreen(activity, ad, current, () -> {
            if (current != null) {
                current.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
            }
        });
    }
}
