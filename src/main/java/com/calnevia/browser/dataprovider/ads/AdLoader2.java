/*
 * Works through an ordered list of ad requests from an AdConfig, creating one ad at a time and
 * moving to the next source when one fails. It sits between provider ads and the caller's listener
 * and passes load, click, close, dismiss and reward events upward. It records impressions and
 * clicks through AdUsageManager and sets the shared skip-app-open flag in AdConfigManager while an
 * ad is shown. The usual order is loadNextAd, then canShow and showCurrentAd, and finally
 * stopAllAds to destroy what was created.
 */
package com.calnevia.browser.dataprovider.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdConfigManager;
import app.ads2.AdLoadTask;

import ads.mediation.AdConfig;
import ads.mediation.AdListener2;
import ads.mediation.AdProviderFactory;
import ads.mediation.AdView2;

import app.util2.HandlerUtils;

/**
 * 按照配置表加载
 */
public class AdLoader2 implements  AdListener2 {
    public final Activity activity;
    /**
     * Every ad created is kept here, including ones later replaced as currentAd, so stopAllAds can
     * destroy all of them.
     */
    public final List<AdView2> loadedAds = new ArrayList<>();
    public final AdConfig config;
    public final AdListener2 listener;
    public final AdConfigManager adStateManager;

    public boolean adShowing;
    /**
     * Cursor into config.getItems(). The shown code only moves it forward, once for each entry
     * tried, whether or not an ad was created for it.
     */
    public int nextSourceIndex = 0;
    public AdView2 currentAd;
    public int bannerMargin;

    public AdLoader2(Activity activity, AdConfig config, AdListener2 listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        this.adStateManager = AdConfigManager.getInstance();
    }

    public boolean canShow(){
        // True only when the current ad reports ready and is not expired.
        if (currentAd !=null &&  currentAd.isReady() && !isCurrentAdExpired()){
            return true;
        }
        return false;
    }

    @Override
    public void onAdClosed() {
        // Closing the ad clears the showing state and the flag that suppresses the app-open ad.
        adShowing = false;
        // Clears the flag showCurrentAd set, so an app-open ad is no longer held back.
        adStateManager.setSkipAppOpen(false);
        listener.onAdClosed();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismissed();
    }

    @Override
    public void onAdFailed(int code, String reason) {
        // Once every configured source has been tried, the loader gives up and reports -1. For
        // example, with 3 items and nextSourceIndex at 3, it stops instead of retrying.
        if (nextSourceIndex >= config.getItemCount()) {
            listener.onAdFailed(-1, "max ad source");
            return;
        }
        // try the next configured source after a short delay
        Runnable runnable = new AdLoadTask(this);
        // The provider's own code and reason are not forwarded. The caller only hears about the
        // final failure.
        HandlerUtils.postDelayedRunnableFirst(runnable, 200L);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
        // Clicks are counted under the config title, which serves as the usage position.
        trackUsage(AdUsageManager.Action.Click);
    }

    @Override
    public void onRewardedAdCompleted() {
        listener.onRewardedAdCompleted();
    }

    public View currentAdView() {
        return currentAd != null ? currentAd.getView() : null;
    }

    public void stopAllAds() {
        adShowing = false;
        adStateManager.setSkipAppOpen(false);
        for (AdView2 ad : loadedAds) {
            ad.destroy();
        }
    }

    public boolean isCurrentAdExpired() {
        return currentAd != null && currentAd.isExpired();
    }

    public boolean isCurrentAdLoading() {
        return currentAd != null && currentAd.isLoading();
    }

    public void setBannerMargin(int bannerMargin) {
        this.bannerMargin = bannerMargin;
    }

    public void showCurrentAd() {
        if (currentAd != null) {
            currentAd.show();
            adShowing = true;
            // The impression is counted when show is requested, not through any provider callback.
            AdConfigManager.getInstance().setSkipAppOpen(true);
            trackUsage(AdUsageManager.Action.Impression);
        }
    }

    public void loadNextAd() {
        if (!config.hasItems()) {
            // An empty config is reported to the listener as failure -1.
            listener.onAdFailed(-1, "no ads config");
        }
        final List<AdConfig.AdRequest2> items = config.getItems();
        // Starts at the first untried entry and stops at the first one the factory builds an ad
        // for. For example, with items [A, B, C] and index 0, if A returns null and B succeeds,
        // currentAd is B and the index ends at 2.
        for (int index = nextSourceIndex; index < items.size(); index++) {
            AdConfig.AdRequest2 request = items.get(index);
            Bundle bundle = new Bundle();
            bundle.putBoolean("adaptive_banner", request.isAdaptiveBanner());
            // The margin comes from setBannerMargin, so it must be set before loading to reach the
            // provider.
            bundle.putInt("banner_margin", bannerMargin);
            String label = request.getCollapsible();
            // The collapsible option is only sent when the label is non-empty.
            if (!TextUtils.isEmpty(label)) {
                bundle.putString("collapsible", label);
            }
            AdView2 ad = AdProviderFactory.createAd(
                    activity,
                    items.get(index),
                    this,
                    bundle
            );
            // The index advances before the null check, so a source that could not be created is
            // not tried again.
            nextSourceIndex++;
            if (ad != null) {
                this.currentAd = ad;
                loadedAds.add(ad);
                break;
            }
        }
    }

    public final void trackUsage(final AdUsageManager.Action action) {
        // Tracking errors are swallowed so they never interrupt the ad callbacks that call this.
        try {
            AdUsageManager.trackAd(config.getTitle(), action);
        } catch (Exception e) {
        }
    }
}
