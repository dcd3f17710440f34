// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoader (Yandex Mobile Ads SDK, not served
// here): a load answers on the main thread with no network: an app-open placeholder ad, or an
// invalid-request error for an empty ad unit id.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class AppOpenAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(configuration.getAdUnitId())) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid ad unit id"));
            } else {
                listener.onAdLoaded(new AppOpenAd());
            }
        });
    }
}
