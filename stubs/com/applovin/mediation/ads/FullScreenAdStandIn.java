// Not an AppLovin class: what the stand-ins for MAX's full-screen ads (interstitial, app-open,
// rewarded) share. A load answers on the main thread with no network; a loaded ad shows once as a
// full-screen placeholder.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdPlaceholder;

abstract class FullScreenAdStandIn<L extends MaxAdListener> {
    final String adUnitId;
    L listener;
    boolean ready;

    FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(L listener) {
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

    /** Shows the loaded ad over the activity (onClosed runs as it closes); an ad not ready fails its display. */
    final void show(Activity activity, Runnable onClosed) {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(AppLovinAdPlaceholder.ad(adUnitId),
                        AppLovinAdPlaceholder.error(AppLovinAdPlaceholder.UNSPECIFIED, "Ad is not ready"));
            }
            return;
        }
        ready = !AppLovinAdPlaceholder.showFullScreen(activity, AppLovinAdPlaceholder.ad(adUnitId), listener, onClosed);
    }
}
