/*
 * Loads one AppLovin MAX native ad from the constructor and keeps the rendered view and the ad
 * that the SDK returns. The SDK listener sets the inherited loaded, loading and loadTime fields
 * and forwards load, failure and click events to the AdListener2. The caller takes the view from
 * getView, since show does nothing.
 */
package app.ads3;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

public class NativeAd2 extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;
    /**
     * The loader, view and ad are kept together because destroy needs the same loader and ad pair
     * to release the native ad.
     */
    public MaxNativeAdLoader loader;
    public MaxNativeAdView nativeAdView;
    public MaxAd ad;

    public NativeAd2(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    @Override
    public void destroy() {
        loaded = false;
        loading = false;
        loadTime = 0;
        // Nothing is released if no ad has loaded yet; nativeAdView is kept, so getView still
        // returns the last view.
        if (loader != null && ad != null) {
            loader.destroy(ad);
        }
    }

    @Override
    public View getView() {
        return nativeAdView;
    }

    @Override
    public void show() {
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    private void loadAd() {
        try {
            loader = new MaxNativeAdLoader(adUnitId);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    loaded = true;
                    loading = false;
                    loadTime = SystemClock.elapsedRealtime();
                    // Qualified with NativeAd2.this because the callback parameters share these
                    // field names.
                    NativeAd2.this.ad = ad;
                    NativeAd2.this.nativeAdView = nativeAdView;
                    listener.onAdLoaded();
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    loaded = false;
                    loading = false;
                    listener.onAdFailed(error.getCode(), error.getMessage());
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // The default MaxNativeAdListener handling runs before the click is forwarded.
                    super.onNativeAdClicked(ad);
                    listener.onAdClicked();
                }
            });

            loader.loadAd();
            loaded = false;
            loading = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
