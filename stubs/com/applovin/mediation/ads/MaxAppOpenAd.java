// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK, not served here): loads
// with no network; a loaded ad shows once as a full-screen placeholder over the activity in front.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinAdPlaceholder;

public class MaxAppOpenAd extends FullScreenAdStandIn<MaxAdListener> {

    public MaxAppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public void showAd(String placement) {
        show(AppLovinAdPlaceholder.currentActivity(), null);
    }
}
