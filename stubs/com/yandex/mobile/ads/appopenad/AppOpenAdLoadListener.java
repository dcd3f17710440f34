// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener (Yandex Mobile Ads SDK, not
// served here).
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd appOpenAd);

    void onAdFailedToLoad(AdRequestError error);
}
