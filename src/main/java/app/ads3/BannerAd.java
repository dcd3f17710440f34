/*
 * Wraps an AppLovin MAX banner view behind AdView2, creating and requesting it from the
 * constructor. Extras pick either an adaptive banner sized from the window width minus a margin or
 * a fixed 300x250 dp view. SDK callbacks update the inherited loaded and loading flags and forward
 * load, failure and click events to the AdListener2.
 */
package app.ads3;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;
import ads.resources.AdResourceIds;

public class BannerAd extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;
    public final boolean adaptive;

    public MaxAdView adView;

    /**
     * Horizontal space in pixels subtracted from the window width for adaptive banners; loadAd
     * replaces a zero or negative value with a default.
     */
    public int bannerMargin;

    public BannerAd(Activity activity, String adUnitId, AdListener2 listener, Bundle extras) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        // extras must be non-null; missing keys fall back to a fixed-size banner and a margin of
        // 0, which loadAd then replaces.
        this.adaptive = extras.getBoolean("adaptive_banner", false);
        this.bannerMargin = extras.getInt("banner_margin", 0);
        loadAd();
    }

    public final void loadAd() {
        try {
            // This runs before getAdaptiveWidth because that method reads bannerMargin. The
            // fallback is twice the ad_start_end_margin dimension, for example 2 × 16 px = 32 px.
            if (bannerMargin <= 0) {
                bannerMargin = activity.getResources().getDimensionPixelSize(AdResourceIds.ad_start_end_margin) * 2;
            }
            RelativeLayout.LayoutParams adViewLayoutParams;
            adView = new MaxAdView(adUnitId);
            if (adaptive) {
                adView.setExtraParameter("adaptive_banner", "true");
                int widthPx = getAdaptiveWidth(activity);
                // The view spans the parent's width at a 320 dp height, while the dp width from
                // getAdaptiveWidth goes to the SDK as a local extra.
                int heightPx = AppLovinSdkUtils.dpToPx(activity, 320);
                adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx);
                adView.setLocalExtraParameter("adaptive_banner_width", widthPx);
            } else {
                int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
                int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
                adViewLayoutParams = new RelativeLayout.LayoutParams(widthPx, heightPx);
            }
            adView.setLayoutParams(adViewLayoutParams);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // isReady returns the loaded flag set here.
                    loaded = true;
                    loading = false;
                    listener.onAdLoaded();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // The listener runs before the flags are cleared, so isReady called inside it
                    // still returns the previous value.
                    listener.onAdFailed(error.getCode(), error.getMessage());
                    loaded = false;
                    loading = false;
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                    listener.onAdClicked();
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(final MaxAd ad) {
                }
            });

            adView.loadAd();
            // The flags are set only after the request is issued; if any earlier step throws, the
            // catch prints the trace and leaves the flags as they were.
            loading = true;
            loaded = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        loading = false;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public View getView() {
        // Null until loadAd creates the view; the caller must attach it to a layout, since show
        // does nothing.
        return adView;
    }

    @Override
    public void show() {
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    // Window width minus the banner margin, converted to dp
    public int getAdaptiveWidth(Activity activity) {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        int widthPixels = display.widthPixels;
        // On API 30 and above the current window's bounds replace the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            widthPixels = bounds.width();
        }
        int bannerWidth = widthPixels - bannerMargin;
        // Example: a 1080 px window, a 32 px margin and density 2.625 give 1048 / 2.625 = 399.2,
        // truncated to 399 dp.
        return (int) (bannerWidth / display.density);
    }
}
