/*
 * App-open ad through Google Mobile Ads, shown when the process returns to the foreground.
 * Activity lifecycle callbacks remember the last started activity. The process onStart posts an
 * AppOpenShowTask 50 ms later, which calls showAdIfAllowed for that activity. A loaded ad is
 * usable for four hours; after it is dismissed or fails to show, it is dropped and a new load is
 * posted. The static isShowing flag blocks overlapping shows and is read by
 * AdConfigManager.isAppOpenBlocked.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.util2.HandlerUtils;

public class GoogleAppOpenAd implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so each constructor overwrites it and every later load uses the latest unit id.
     */
    public static String adUnitId = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Set true just before show and false on dismissal or a show failure.
     */
    public static boolean isShowing;
    public final Application application;
    public boolean isLoading = false;
    public AppOpenAd appOpenAd = null;
    /**
     * Stays 0 until the first successful load; while appOpenAd is null the ad counts as
     * unavailable anyway.
     */
    public long loadTimeMillis = 0;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set by onActivityStarted and not cleared by the stop or destroy callbacks.
     */
    public Activity currentActivity;

    public GoogleAppOpenAd(Application application, String unitId) {
        adUnitId = unitId;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static void showIfReady(GoogleAppOpenAd ad) {
        ad.showAd();
    }

    public static void setAppOpenAd(GoogleAppOpenAd ad, AppOpenAd appOpenAd1) {
        ad.appOpenAd = appOpenAd1;
    }

    public static void setLoading(GoogleAppOpenAd ad, boolean loading) {
        ad.isLoading = loading;
    }

    public static void setLoadTime(GoogleAppOpenAd ad, long timeMillis) {
        ad.loadTimeMillis = timeMillis;
    }

    public static void setShowing(boolean showing) {
        isShowing = showing;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    public void loadAd() {
        // No new request while ad-free, while one is in flight, or while a fresh ad is already
        // held.
        if (AdConfigManager.getInstance().isAdFree() || isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure only clears the loading flag, so the next loadAd call retries.
                setLoading(GoogleAppOpenAd.this, false);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                setAppOpenAd(GoogleAppOpenAd.this, ad);
                // Wall-clock time of the load, which isLoadedWithin compares against.
                setLoadTime(GoogleAppOpenAd.this, (new Date()).getTime());
                setLoading(GoogleAppOpenAd.this, false);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adUnitId, request, loadCallback);
    }

    public boolean isAdAvailable() {
        // For example, an ad loaded 3 h 59 min ago is available, but one loaded 4 h ago is not.
        return appOpenAd != null && isLoadedWithin(4L);
    }

    /**
     * Passes a no-op callback, so completion from this path goes nowhere.
     */
    public final void showAd() {
        showAdIfAllowed(currentActivity, () -> {
        });
    }

    // A loaded ad counts as stale once the given number of hours has passed.
    public final boolean isLoadedWithin(long hours) {
        long timeDiff = (new Date()).getTime() - loadTimeMillis;
        // With hours = 4 the limit is 14,400,000 ms, and timeDiff must stay strictly below it.
        long numMilliSecondsPerHour = 3600000;
        return timeDiff < (numMilliSecondsPerHour * hours);
    }

    public void showAdIfAllowed(final Activity activity, final AdCallback callback) {
        final FullScreenContentCallback contentCallback;
        if (AdConfigManager.getInstance().isAdFree()) {
            callback.onComplete();
            return;
        }
        // Returns without calling the callback while another ad is on screen.
        if (isShowing) {
            return;
        }
        if (!isAdAvailable()) {
            // The callback runs before the load starts, so the caller never waits for a new ad.
            callback.onComplete();
            loadAd();
            return;
        }
        contentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dropping the ad keeps it from being shown twice; isAdAvailable stays
                        // false until the reload posted 300 ms later finishes.
                        setAppOpenAd(GoogleAppOpenAd.this, null);
                        setShowing(false);
                        callback.onComplete();
                        Runnable runnable = () -> reloadAfterDismiss();
                        HandlerUtils.postDelayedRunnableFirst(runnable, 300L);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        setAppOpenAd(GoogleAppOpenAd.this, null);
                        setShowing(false);
                        callback.onComplete();
                        Runnable runnable = () -> reloadAfterFailure();
                        HandlerUtils.postDelayedRunnableFirst(runnable, 300L);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        setShowing(true);
                    }

                    public final void reloadAfterDismiss() {
                        loadAd();
                    }

                    public final void reloadAfterFailure() {
                        loadAd();
                    }
                };
        // Set before show so an onStart during the show returns early.
        isShowing = true;
        appOpenAd.setFullScreenContentCallback(contentCallback);
        appOpenAd.show(activity);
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

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Nothing is shown when no activity has started yet or that activity is finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            HandlerUtils.postDelayedRunnableFirst(new AppOpenShowTask(this), 50L);
        }
    }

}
