/*
 * Wraps an AppLovin MAX rewarded ad behind AdView2, requesting it from the constructor. For each
 * display, the SDK listener tracks whether a reward was granted. When the ad is hidden it reports
 * onRewardedAdCompleted if so, and onAdClosed otherwise. Load and display failures both reach the
 * AdListener2 as onAdFailed.
 */
package app.ads3;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.mediation.AdListener2;
import ads.mediation.AdView2;

public class RewardedAd2 extends AdView2 {

    public final Activity activity;
    public final String adUnitId;
    public final AdListener2 listener;

    public MaxRewardedAd rewardedAd;

    public RewardedAd2(Activity activity, String adUnitId, AdListener2 listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        loadAd();
    }

    @Override
    public void destroy() {
        // Only the inherited state is reset; rewardedAd is not destroyed here.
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
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd(activity);
        }
        // The flags clear even if nothing was shown, so isReady stays false until another
        // onAdLoaded callback sets loaded.
        loaded = false;
        loading = false;
    }

    @Override
    public boolean isReady() {
        // Combines the wrapper's flag, which show and destroy clear, with the SDK's own readiness.
        return loaded && rewardedAd != null && rewardedAd.isReady();
    }

    private void loadAd() {
        // The ad object comes from getInstance for this ad unit id rather than from a constructor.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            // Set once the user was rewarded for the current display
            public boolean rewarded;

            @Override
            public void onAdLoaded(final MaxAd ad) {
                loaded = true;
                loading = false;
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
                loaded = false;
                loading = false;
                listener.onAdFailed(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Reset at each display, so a reward from an earlier showing cannot mark this one
                // complete.
                rewarded = false;
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
                listener.onAdClicked();
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // If the user was rewarded, hiding it reports completion.
                // Otherwise it reports onAdClosed.
                if (rewarded) {
                    listener.onRewardedAdCompleted();
                } else {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                // Trace: onAdDisplayed sets false, this sets true, then onAdHidden sends
                // onRewardedAdCompleted; with no reward, onAdHidden sends onAdClosed instead.
                rewarded = true;
            }
        });

        rewardedAd.loadAd();
    }
}
