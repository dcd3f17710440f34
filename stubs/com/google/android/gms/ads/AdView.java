// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served here): a
// banner that loads a plain placeholder of its size, with no network, and tells its AdListener
// what the SDK would (loaded and impression, or failed; clicked and opened on a tap).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub ignores the request, so unlike in the SDK its network extras reach no ad server.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdPlaceholder.post(() -> {
            AdListener listener = adListener;
            LoadAdError error = AdPlaceholder.checkAdUnitId(adUnitId);
            if (error != null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            int width = adSize.getWidth() > 0 ? (int) (adSize.getWidth() * density) : LayoutParams.MATCH_PARENT;
            // An AUTO_HEIGHT or other non-positive height becomes 50 dp here, whereas the SDK
            // sizes an adaptive banner to the ad it serves.
            int height = (int) ((adSize.getHeight() > 0 ? adSize.getHeight() : 50) * density);
            TextView placeholder = AdPlaceholder.label(getContext(), "Ad");
            placeholder.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            addView(placeholder, new LayoutParams(width, height));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
