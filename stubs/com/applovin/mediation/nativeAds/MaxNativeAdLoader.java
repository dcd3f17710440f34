// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader (AppLovin MAX SDK, not served
// here): a load renders a plain placeholder into a MaxNativeAdView, with no network, and hands
// both to the listener on the main thread; a tap on it is a click. It takes the context of
// AppLovinSdk.getInstance.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdPlaceholder;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private final Map<MaxAd, MaxNativeAdView> loaded = new HashMap<>();
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
        this.context = AppLovinAdPlaceholder.context();
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinAdPlaceholder.post(() -> {
            MaxNativeAdListener current = listener;
            MaxError error = AppLovinAdPlaceholder.checkAdUnitId(adUnitId);
            if (error != null) {
                if (current != null) {
                    current.onNativeAdLoadFailed(adUnitId, error);
                }
                return;
            }
            MaxAd ad = AppLovinAdPlaceholder.ad(adUnitId);
            MaxNativeAdView view = new MaxNativeAdView(context);
            TextView placeholder = AppLovinAdPlaceholder.label(view.getContext(), "Ad");
            placeholder.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNativeAdClicked(ad);
                }
            });
            view.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loaded.put(ad, view);
            if (current != null) {
                current.onNativeAdLoaded(view, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        MaxNativeAdView view = loaded.remove(ad);
        if (view != null) {
            view.removeAllViews();
        }
    }
}
