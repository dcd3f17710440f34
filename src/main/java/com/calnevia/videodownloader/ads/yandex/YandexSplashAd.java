/*
 * Shows a full-screen app-open ad from the Yandex Mobile Ads SDK when the app process comes back
 * to the foreground, in the activity started most recently. The constructor registers this object
 * as a process lifecycle observer, whose onStart triggers the show, and as activity callbacks,
 * which record the started activity. Loading goes through the configured ad unit ids in order,
 * moving to the next one after each failure and stopping after the last. The loader callbacks, the
 * ad event listener and the show path all share appOpenAd, loading, retryCount and adShowing.
 */
package com.calnevia.videodownloader.ads.yandex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util2.HandlerUtils;

import app.ads2.AdConfigManager;

import adconfig.AdUnitProvider;

public class YandexSplashAd implements AppOpenAdLoadListener, DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final AdUnitProvider adConfig;
    public final String[] adUnitIds;
    public final AppOpenAdLoader adLoader;
    public AppOpenAd appOpenAd;
    public final AppOpenAdEventListener eventListener;

    /**
     * Index into adUnitIds of the unit being tried; it goes back to 0 on success, in loadFirstAd,
     * and after the last unit fails.
     */
    public int retryCount = 0;
    public boolean adShowing = false;
    public WeakReference<Activity> activityRef;
    /**
     * Set while a load request is in flight, so overlapping calls to loadFirstAd or loadNextAd
     * start no second request.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public YandexSplashAd(Application application, AdUnitProvider config) {
        this.application = application;
        this.adConfig = config;
        this.adUnitIds = config.getAdUnitIds();
        this.adLoader = new AppOpenAdLoader(application);
        this.adLoader.setAdLoadListener(this);
        this.eventListener = new AdEventListener();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        scheduleShowAd();
    }

    public final void scheduleShowAd() {
        // Does nothing until some activity has started; an activity that is already finishing gets
        // no ad.
        if (activityRef == null) return;
        final Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            HandlerUtils.postDelayedRunnableFirst(() -> showAdInActivity(), 50);
        }
    }

    public final void showAdInActivity() {
        showAd(activityRef.get());
    }



    public final void clearAd() {
        if (appOpenAd != null) {
            appOpenAd.setAdEventListener(null);
            appOpenAd = null;
        }
    }

    public final void loadFirstAd() {
        if (AdConfigManager.getInstance().isAdFree()) return;
        // compareAndSet lets only one caller start a request; if an exception is thrown, the flag
        // is cleared so a later call can try again.
        if (loading.compareAndSet(false, true)) {
            retryCount = 0;
            try {
                AdRequestConfiguration requestConfig = new AdRequestConfiguration.Builder(adUnitIds[0]).build();
                adLoader.loadAd(requestConfig);
            } catch (Exception e) {
                loading.set(false);
                e.printStackTrace();
            }

        }
    }

    public final void loadNextAd() {
        if (AdConfigManager.getInstance().isAdFree()) return;
        if (loading.compareAndSet(false, true)) {
            // With three ids, a failure on unit 0 moves to unit 1, then unit 2; the third failure
            // raises retryCount to 3, which equals the length, so the chain resets and stops
            // without making a request.
            if (++retryCount >= adUnitIds.length) {
                retryCount = 0;
                loading.set(false);
                return;
            }

            try {
                AdRequestConfiguration requestConfig = new AdRequestConfiguration.Builder(adUnitIds[retryCount]).build();
                adLoader.loadAd(requestConfig);
            } catch (Exception e) {
                loading.set(false);
                e.printStackTrace();
            }

        }
    }

    private void showAd(Activity activity) {
        if (AdConfigManager.getInstance().isAdFree()) return;
        // adShowing blocks a second show while an ad is on screen; with no loaded ad, a load
        // starts instead, and that ad can only be shown on a later return to the foreground.
        if (adShowing) return;
        if (appOpenAd != null) {
            appOpenAd.setAdEventListener(eventListener);
            adShowing = true;
            appOpenAd.show(activity);
        } else {
            loadFirstAd();
        }

    }




    public class AdEventListener implements AppOpenAdEventListener {
        @Override
        public void onAdClicked() {
            try {
                Object ad = appOpenAd;
            } catch (Exception e) {
            }

        }
        @Override
        public void onAdDismissed() {
            // Drops the used ad and preloads a new one from the first unit, ready for the next
            // return to the foreground.
            adShowing = false;
            clearAd();
            loadFirstAd();
        }
        @Override
        public void onAdFailedToShow(AdError adError) {
            // The ad object is kept, so the next return to the foreground tries to show the same
            // ad again.
            adShowing = false;
        }
        @Override
        public void onAdImpression(ImpressionData impressionData) { }
        @Override
        public void onAdShown() { }
    }

    // Lifecycle observer callbacks
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }


    // Activity LifeCycle

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // Held weakly so this long-lived object does not keep a started activity in memory.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }



    // Loader
    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // The flag is cleared first; otherwise the delayed loadNextAd would find it still set and
        // do nothing.
        loading.set(false);
        HandlerUtils.postDelayedRunnableFirst(() -> loadNextAd(), 300);
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
        loading.set(false);
        retryCount = 0;
    }
}
