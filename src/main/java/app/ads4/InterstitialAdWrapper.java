/*
 * Wraps an AdMob interstitial behind AdView2. The constructor requests one ad; on success the load
 * callback stores it, timestamps it and attaches a full-screen callback that forwards clicks and
 * dismissal to the AdListener2. Callers check isReady, then call show, which displays the stored
 * ad and clears the ready flags. There is no view to place, so getView returns null.
 */
package app.ads4;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

public class InterstitialAdWrapper extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    /**
     * Null until the load succeeds; show displays nothing while it is null.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAdWrapper(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    private void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loaded = false;
                    loading = false;
                    listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    loaded = true;
                    loading = false;
                    // The load time comes from elapsedRealtime, so it is unaffected by wall-clock
                    // changes. destroy() resets it to 0.
                    loadTime = SystemClock.elapsedRealtime();
                    InterstitialAdWrapper.this.interstitialAd = interstitialAd;
                    // The full-screen callback is attached at load time, so it is already in place
                    // when show is called.
                    InterstitialAdWrapper.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            listener.onAdClosed();
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Delegates to the base callback; no listener event is sent when the
                            // ad appears.
                            super.onAdShowedFullScreenContent();
                        }
                    });
                    listener.onAdLoaded();
                }
            });
            // These run right after load returns and mark the request in flight; the callbacks
            // later clear loading.
            loaded = false;
            loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Only the flags and loadTime are reset; interstitialAd stays referenced, but isReady
        // returns false because loaded is cleared.
        loaded = false;
        loading = false;
        loadTime = 0;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
        // The flags are cleared even when no ad was stored; loadAd runs only from the constructor,
        // so isReady stays false afterwards.
        loaded = false;
        loading = false;
    }

    @Override
    public boolean isReady() {
        // The flag and a stored ad are both required. Clearing loaded after show stops the same
        // ad from being reported ready again.
        return loaded && interstitialAd != null;
    }
}
