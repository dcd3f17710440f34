/*
 * Wraps an AdMob rewarded interstitial behind AdView2, in the same shape as the rewarded wrapper.
 * The load callback stores the ad and notifies the AdListener2; show attaches a full-screen
 * callback, starts the ad with onUserEarnedReward as the reward hook and clears the flags. When
 * the ad closes, rewardEarned decides whether completion or dismissal is reported. getView returns
 * null since nothing is placed in a layout.
 */
package app.ads4;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

/**
 * Loads one rewarded interstitial on construction. show() displays it and reports completion or
 * dismissal when it closes.
 */
public class RewardedInterstitialAdWrapper extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    /**
     * Written only by onUserEarnedReward and read on dismissal; never cleared back to false in
     * this class.
     */
    public boolean rewardEarned;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public RewardedInterstitialAdWrapper(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    private void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedInterstitialAd.load(activity, adUnitId, adRequest, new RewardedInterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                    loaded = true;
                    loading = false;
                    // Storing the ad here is what lets isReady and show act on it. Both do
                    // nothing while the field is null.
                    RewardedInterstitialAdWrapper.this.rewardedInterstitialAd = rewardedInterstitialAd;
                    listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loaded = false;
                    loading = false;
                    // loadTime is stamped on failure here, while onAdLoaded leaves it unchanged,
                    // so it holds the time of the last failed load.
                    loadTime = SystemClock.elapsedRealtime();
                    listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            });
            // Marks the request in flight once load has returned; both callbacks later clear
            // loading.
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
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void show() {
        if (rewardedInterstitialAd != null) {
            // Attached just before showing, so dismissal and failure reports for this show reach
            // the listener.
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal after a granted reward is reported as completion, otherwise as a
                    // plain dismissal; one of the two is sent per close.
                    if (rewardEarned) {
                        listener.onRewardedAdCompleted();
                    } else {
                        listener.onAdDismissed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The AdError is dropped; listeners get code -1 and an empty message.
                    listener.onAdFailed(-1, "");
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
            // The private onUserEarnedReward can be passed as a method reference because the
            // reference is made inside the class.
            rewardedInterstitialAd.show(activity, this::onUserEarnedReward);
            // Clearing loaded makes isReady return false once the ad has been shown.
            loaded = false;
            loading = false;
        }
    }

    @Override
    public boolean isReady() {
        return loaded && rewardedInterstitialAd != null;
    }

    /**
     * Only records that a reward was granted; the RewardItem's amount and type are not used.
     */
    private void onUserEarnedReward(RewardItem item) {
        rewardEarned = true;
    }
}
