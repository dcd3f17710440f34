// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK, not served here): one
// instance per ad unit id; loads with no network; a loaded ad shows once as a full-screen
// placeholder, and closing it counts as watching to the end, so the user is rewarded (1, no
// label) before it hides.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinAdPlaceholder;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullScreenAdStandIn<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void showAd(Activity activity) {
        MaxAd ad = AppLovinAdPlaceholder.ad(adUnitId);
        MaxRewardedAdListener current = listener;
        show(activity, () -> {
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
