// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK, not served here):
// loads with no network; a loaded ad shows once as a full-screen placeholder.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullScreenAdStandIn<MaxAdListener> {

    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public void showAd(Activity activity) {
        show(activity, null);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
