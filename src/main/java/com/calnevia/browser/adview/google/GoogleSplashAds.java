/*
 * Loads an app-open ad from the Google Mobile Ads SDK and shows it whenever the whole process
 * comes to the foreground. init reads the unit id from the splash config and registers for two
 * kinds of events: activity callbacks, which track the activity to show on, and process lifecycle
 * events, whose ON_START triggers showAd. A loaded ad is kept with its load time and counts as
 * usable for four hours. Showing an ad clears it and starts the next load, while ad-free mode
 * stops both loading and showing. The static flag blocks a second show while one ad is on screen.
 */
package com.calnevia.browser.adview.google;


import app.ads2.AdConfigManager;

import ads.mediation.AdConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class GoogleSplashAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Stays empty unless init finds a splash config with items; it is static, so the last such
     * init wins.
     */
    public static String adUnitId = "";
    public AppOpenAd appOpenAd = null;
    /**
     * Wall-clock milliseconds of the last successful load; 0 until then.
     */
    public long loadTime = 0;
    /**
     * Static and shared by every instance; true from onAdShowedFullScreenContent until dismissal.
     */
    public static boolean fullScreenShowing;
    public Application mApplication;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Last started or resumed activity; cleared when any activity is destroyed.
     */
    public Activity currentActivity;

    public GoogleSplashAds(){}

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    public final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // An ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 = 14,400,000,
        // so the result is true. With loadTime 0 the gap spans decades and the result is false.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void loadAd() {
        // Do not load ad if ads are turned off or an unused ad is still available.
        if (AdConfigManager.getInstance().isAdFree()) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }

        // Each load builds a fresh callback. Only a successful load replaces the held ad and
        // restarts its four-hour window; a failure leaves state untouched.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // The ad is requested against the Application in portrait orientation; the result arrives
        // later through loadCallback, not here.
        AppOpenAd.load(mApplication, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void init(Application context){
        // The splash unit id is the first source of the splash ad config.
        AdConfig splashConfig = AdConfigManager.getInstance().getSplashConfig();
        // Without a config or items, the previous static unit id is kept.
        if (splashConfig != null && splashConfig.hasItems()) {
            adUnitId = ((AdConfig.AdRequest2) splashConfig.getItems().get(0)).getUnitId();
        }
        mApplication = context;
        mApplication.registerActivityLifecycleCallbacks(this);
        // Both registrations are needed: activity callbacks supply the activity to show on, and
        // the process observer calls showAd on each foreground entry.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void showAd() {
        if (AdConfigManager.getInstance().isAdFree()) {
            return;
        }
        // When no fresh ad is held, or one is already on screen, control falls through to loadAd,
        // which itself returns early if a fresh ad is still held.
        if (!fullScreenShowing && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    // Both flags are cleared before loading, so the next foreground entry can show
                    // the new ad once it arrives.
                    fullScreenShowing = false;
                    AdConfigManager.getInstance().setSkipAppOpen(false);
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    fullScreenShowing = true;
                    // Mirrors the showing state into AdConfigManager, which dismissal resets.
                    AdConfigManager.getInstance().setSkipAppOpen(true);
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on the last started or resumed activity.
            appOpenAd.show(currentActivity);

        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAd();
    }
}
