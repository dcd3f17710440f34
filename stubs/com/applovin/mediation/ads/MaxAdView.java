// Stand-in for com.applovin.mediation.ads.MaxAdView (AppLovin MAX SDK, not served here): a banner
// that loads a plain placeholder, with no network, and tells its listener it loaded (or failed,
// for an empty ad unit id), and clicked on a tap. Made without a context, it takes the one of
// AppLovinSdk.getInstance.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdPlaceholder;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId) {
        this(adUnitId, AppLovinAdPlaceholder.context());
    }

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    /** The placeholder has one form, so the banner's parameters change nothing. */
    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinAdPlaceholder.post(() -> {
            MaxAdViewAdListener current = listener;
            MaxError error = AppLovinAdPlaceholder.checkAdUnitId(adUnitId);
            if (error != null) {
                if (current != null) {
                    current.onAdLoadFailed(adUnitId, error);
                }
                return;
            }
            MaxAd ad = AppLovinAdPlaceholder.ad(adUnitId);
            removeAllViews();
            TextView placeholder = AppLovinAdPlaceholder.label(getContext(), "Ad");
            placeholder.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            });
            addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
