/*
 * Wraps an AdMob native ad behind AdView2, rendered through a TemplateView. The constructor builds
 * an AdLoader with muted video options and sends one request. When the ad arrives, showNativeAd
 * creates the TemplateView and binds the ad, while the AdListener separately records success or
 * failure and forwards events to the AdListener2. Callers poll isReady and add getView to their
 * layout; show does nothing.
 */
package app.ads4;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.calnevia.videodownloader.ads.google.nativetemplates.TemplateView;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

public class NativeAdWrapper extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    /**
     * Null until showNativeAd runs, so getView returns null before a native ad has arrived.
     */
    public TemplateView templateView;

    public NativeAdWrapper(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd2();
    }

    private void loadAd2() {
        try {
            // forNativeAd hands the ad to showNativeAd, while the AdListener handles load, failure
            // and click events. Both paths set loaded to true on success.
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(this::showNativeAd)
                    .withAdListener(new AdListener() {

                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loaded = false;
                            loading = false;
                            listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded() {
                            loaded = true;
                            loading = false;
                            // Only this path records loadTime; showNativeAd does not.
                            loadTime = SystemClock.elapsedRealtime();
                            listener.onAdLoaded();
                        }
                    });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);    //Set the options

            AdLoader adLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();

            // Flags are set after loadAd returns to mark the request in flight; either success
            // path later sets loaded and clears loading.
            adLoader.loadAd(adRequest);
            loaded = false;
            loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        loading = false;
        loadTime = 0;
        // templateView exists only after an ad was bound, so there is nothing to release before
        // that.
        if (templateView != null) {
            templateView.destroyNativeAd();
        }
    }

    @Override
    public View getView() {
        return templateView;
    }

    @Override
    public void show() {
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    /**
     * Called by the AdLoader with each delivered ad. It builds a fresh TemplateView every time,
     * replacing any earlier one, and sets loaded as onAdLoaded does, so isReady turns true from
     * whichever runs first.
     */
    public final void showNativeAd(NativeAd nativeAd) {
        try {
            loaded = true;
            loading = false;
            templateView = new TemplateView(activity);
            templateView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
