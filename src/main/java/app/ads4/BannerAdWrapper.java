/*
 * Wraps an AdMob banner AdView behind the AdView2 contract used by the mediation layer. The
 * constructor reads size and margin options from a Bundle and starts a load at once; SDK callbacks
 * then update the inherited loaded and loading flags and forward events to the AdListener2.
 * Callers poll isReady and place getView in their layout, while show does nothing for banners.
 */
package app.ads4;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;
import ads.resources.AdResourceIds;

public class BannerAdWrapper extends AdView2 {

    public AdView adView;
    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    public final boolean adaptive;
    public int bannerMargin;
    /**
     * A non-empty value turns on the collapsible format; the string is passed as-is in the network
     * extras.
     */
    public final String collapsible;

    public BannerAdWrapper(Activity activity, String adUnitId, AdListener2 listener, Bundle config) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        adaptive = config.getBoolean("adaptive_banner", false);
        bannerMargin = config.getInt("banner_margin", 0);
        collapsible = config.getString("collapsible", "");
        loadBanner();
    }

    private void loadBanner() {
        try {
            // A missing or non-positive banner_margin is replaced by twice the ad_start_end_margin
            // dimension in pixels; computeAdWidth subtracts this value from the window width.
            if (bannerMargin <= 0) {
                bannerMargin = 2 * activity.getResources().getDimensionPixelSize(AdResourceIds.ad_start_end_margin);
            }

            // Size precedence: adaptive wins, then a collapsible value selects a 360 dp wide
            // auto-height size, otherwise LARGE_BANNER. Collapsible extras are still sent when
            // adaptive is also set.
            AdSize adSize = AdSize.LARGE_BANNER;
            if (adaptive) {
                int adWidth = computeAdWidth(activity);
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this.activity, adWidth);
            } else if (!TextUtils.isEmpty(collapsible)) {
                adSize = new AdSize(360, AdSize.AUTO_HEIGHT);
            }

            adView = new AdView(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
                    loaded = false;
                    loading = false;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    // Flags are set before the listener is called, so isReady already returns true
                    // inside onAdLoaded.
                    loaded = true;
                    loading = false;
                    listener.onAdLoaded();
                }
            });

            // Start loading the ad in the background.
            AdRequest.Builder builder = new AdRequest.Builder();
            if (!TextUtils.isEmpty(collapsible)) {
                Bundle extras = new Bundle();
                extras.putString("collapsible", collapsible);
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            adView.loadAd(builder.build());

            // loadAd returns before the ad arrives. These flags mark a request in flight, and the
            // listener sets loaded to true on success.
            loading = true;
            loaded = false;
        } catch (Exception e) {
            e.printStackTrace();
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
        // Null if loadBanner threw before the AdView was created.
        return adView;
    }

    @Override
    public void show() {
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    // Available window width minus the banner margin, in dp.
    public int computeAdWidth(Activity c) {
        int widthPixels;
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // On API 30 and later the current window's bounds are used; older releases fall back to
        // the display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = c.getWindowManager().getCurrentWindowMetrics().getBounds();
            widthPixels = bounds.width();
        } else {
            widthPixels = displayMetrics.widthPixels;
        }
        // Worked example: 1080 px wide, margin 64 px, density 2.75 gives (1080 - 64) / 2.75 =
        // 369.45, truncated to 369 dp. The margin is subtracted in pixels before converting to dp.
        return (int) ((widthPixels - bannerMargin) / density);
    }
}
