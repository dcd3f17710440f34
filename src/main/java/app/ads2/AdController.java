/*
 * Keeps one ad placement going for an Activity. The constructor starts a load through a new
 * AdLoader2, and loadListener turns load, failure and close events into show attempts and reloads.
 * showIfEligible checks today's usage limits, then posts an AdShowTask that calls showOrReloadAd.
 * The adLoader field is the shared state: it is kept while it can show or is still loading, and
 * replaced otherwise.
 */
package app.ads2;

import android.app.Activity;

import com.calnevia.browser.database.AdUsage;
import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.calnevia.browser.dataprovider.ads.AdUsageManager;

import app.review.ReviewHelper;

import app.util2.HandlerUtils;

import logging.AppLogger;

import app.ad.Ad;

import ads.mediation.AdConfig;


public class AdController {

    public final Activity activity;
    public final AdConfig config;
    public AdLoader2 adLoader;
    public Ad ad;

    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (ad != null && !activity.isFinishing()) {
                    ad.show();
                }
            } catch (Exception ignored) {
            }
        }
    };

    public final AdCallbackAdapter loadListener = new AdCallbackAdapter() {
        @Override
        public void onAdClosed() {
            // After an ad closes, a fresh load is queued 1000 ms later; loadAd skips it if the
            // current loader can still show or is loading.
            HandlerUtils.postDelayedRunnableFirst(() -> retryLoad(), 1000L);
        }

        @Override
        public void onAdFailed(int errorCode, String message) {
            AppLogger.log("onAdLoadFailed code=%d, msg=%s", errorCode, message);
            // A failed load still tries to show whatever ad is held, then asks ReviewHelper for a
            // delayed review prompt.
            AdController.this.cancelAndShow();
            ReviewHelper.requestReviewDelayed(activity);
        }

        @Override
        public void onAdLoaded() {
            AdController.this.cancelAndShow();
        }

        public final void retryLoad() {
            AdController.this.loadAd();
        }
    };

    public AdController(Activity activity, AdConfig config) {
        this.activity = activity;
        this.config = config;
        loadAd();
    }

    public final void cancelAndShow() {
        HandlerUtils.cancel(showRunnable);
        try {
            if (ad != null && !activity.isFinishing()) {
                ad.show();
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean canShowAd() {
        boolean shouldShow = false;
        try {
            AdUsage usage = AdUsageManager.getTodayUsage(config.getTitle());
            // A null usage record for today is treated as allowed; otherwise AdUsage.canShow
            // decides from the three config limits, and any exception leaves the result false.
            if ((usage == null || usage.canShow(
                    config.getMaxImpressions(),
                    config.getMaxClicks(),
                    config.getInterval()
            ))) {
                shouldShow = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return shouldShow;
    }

    //load next ad
    public void loadAd() {
        if (adLoader != null) {
            // An existing loader with an ad ready or a load in flight is kept, so its pending
            // result is not discarded.
            boolean canReuse = adLoader.canShow() || adLoader.isCurrentAdLoading();
            if (canReuse) {
                return;
            }
        }
        adLoader = new AdLoader2(activity, config, loadListener);
        adLoader.loadNextAd();
    }

    public void releaseAd() {
        if (adLoader != null) {
            adLoader.stopAllAds();
        }
    }

    //load next ad
    public final void showOrReloadAd() {
        if (adLoader != null) {
            // Order matters: a loading loader is left alone and a ready one shows its ad. Only a
            // loader with neither is stopped and dropped before a new load starts.
            if (adLoader.isCurrentAdLoading()) {
                return;
            } else if (adLoader.canShow()) {
                adLoader.showCurrentAd();
                return;
            }
            adLoader.stopAllAds();
            adLoader = null;
        }
        adLoader = new AdLoader2(activity, config, loadListener);
        adLoader.loadNextAd();
    }

    public final void showIfEligible() {
        if (!canShowAd()) {
            return;
        }

        // The limit check happens now, but the show or reload happens only when the posted task
        // runs.
        Runnable showRunnable = new AdShowTask(this);
        HandlerUtils.post2(showRunnable);
    }

    public void postShowIfEligible() {
        HandlerUtils.post2(new AdRetryTask(this));
    }
}
