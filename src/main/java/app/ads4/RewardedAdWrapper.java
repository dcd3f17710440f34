/*
 * Wraps an AdMob rewarded ad behind AdView2. A successful load stores the RewardedAd, stamps
 * loadTime and notifies the AdListener2; show attaches the full-screen callback, starts the ad
 * with onUserEarnedReward as the reward hook and clears the ready flags. The shared rewardEarned
 * flag links the reward hook to the dismissal handler.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

/**
 * Loads one rewarded ad on construction. show() displays it and reports either completion or
 * dismissal when it closes.
 */
public class RewardedAdWrapper extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    public RewardedAd rewardedAd;
    /**
     * Set by onUserEarnedReward and read when the ad is dismissed; nothing in this class resets it
     * to false.
     */
    public boolean rewardEarned;

    public RewardedAdWrapper(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    private void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            // Unlike the interstitial wrappers, this method leaves loaded and loading untouched
            // after the call, so they change only when a callback fires.
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loaded = false;
                    loading = false;
                    listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    loaded = true;
                    loading = false;
                    // The load time is taken from elapsedRealtime and cleared to 0 by destroy().
                    loadTime = SystemClock.elapsedRealtime();
                    RewardedAdWrapper.this.rewardedAd = rewardedAd;
                    listener.onAdLoaded();
                }
            });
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
        // When no ad has loaded, show does nothing at all, leaving the flags as they were.
        if (rewardedAd != null) {
            // The callback is attached here rather than at load time, so it is in place before
            // rewardedAd.show starts the ad.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Reward granted leads to onRewardedAdCompleted; closed without one leads to
                    // onAdDismissed. Exactly one of the two is sent per dismissal.
                    if (rewardEarned) {
                        listener.onRewardedAdCompleted();
                    } else {
                        listener.onAdDismissed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The SDK's AdError is not forwarded; listeners receive code -1 and an empty
                    // message.
                    listener.onAdFailed(-1, "");
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
            rewardedAd.show(activity, this::onUserEarnedReward);
            // Clearing loaded makes isReady return false once the ad has been shown.
            loaded = false;
            loading = false;
        }
    }

    @Override
    public boolean isReady() {
        return loaded && rewardedAd != null;
    }

    /**
     * Reward hook passed to rewardedAd.show; the RewardItem's type and amount are ignored, only
     * the fact that a reward was granted is kept.
     */
    public final void onUserEarnedReward(RewardItem item) {
        rewardEarned = true;
    }
}
