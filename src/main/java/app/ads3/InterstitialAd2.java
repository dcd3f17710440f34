/*
 * Wraps an AppLovin MAX interstitial behind AdView2, starting a load from the constructor. The SDK
 * listener keeps the inherited loaded, loading and loadTime fields in step and forwards events to
 * the AdListener2. show displays the ad only when the SDK reports it ready.
 */
package app.ads3;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

public class InterstitialAd2 extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    public MaxInterstitialAd interstitialAd;

    public InterstitialAd2(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        loaded = false;
        loading = false;
        // Zero means no loaded ad is held; onAdLoaded stores the moment of loading here.
        loadTime = 0;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void show() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
        }
        // The flags are cleared whether or not the ad was shown, so isReady stays false until
        // another onAdLoaded; nothing here starts a new load.
        loaded = false;
        loading = false;
    }

    @Override
    public boolean isReady() {
        // Requires both the wrapper's own flag and the SDK's readiness, so it turns false after
        // show or destroy even while the SDK still holds an ad.
        return loaded && interstitialAd != null && interstitialAd.isReady();
    }

    private void loadAd() {
        try {
            interstitialAd = new MaxInterstitialAd(adUnitId);
            interstitialAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    loaded = true;
                    loading = false;
                    // elapsedRealtime counts milliseconds since boot and ignores wall-clock
                    // changes, so loadTime is a monotonic timestamp.
                    loadTime = SystemClock.elapsedRealtime();
                    listener.onAdLoaded();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    loaded = false;
                    loading = false;
                    listener.onAdFailed(error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display reaches the listener through onAdFailed, the same path as a
                    // failed load.
                    loaded = false;
                    loading = false;
                    listener.onAdFailed(error.getCode(), error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                    listener.onAdClicked();
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    // Closing the ad reports onAdClosed to the listener.
                    listener.onAdClosed();
                }
            });

            interstitialAd.loadAd();
            // If creating or loading throws, the catch only prints the trace, leaving loading
            // false and sending no listener event.
            loaded = false;
            loading = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
