/*
 * Runs full-screen ads for one activity and one AdConfig, both set by init. A primary AdLoader2
 * preloads in the background, and its shared AdLoadCallback requests a new load after each close.
 * loadAndShow either shows the preloaded primary ad after one second or starts a fresh fallback
 * loader and reports through ResultCallback. At the same time, scheduleDelayed posts a finish
 * callback as a timeout of the config's delay. The activity is held only weakly, and canLoadAd
 * requires init to have run.
 */
package app.ads2;

import android.app.Activity;

import com.calnevia.browser.dataprovider.ads.AdLoader2;

import java.lang.ref.WeakReference;

import app.log.CrashReporter;

import app.util2.HandlerUtils;

import ads.mediation.AdConfig;

import widget.ScheduledAction;

public class AdManager {

    public final static AdManager instance = new AdManager();
    public AdConfig adConfig;
    public WeakReference activityRef;
    public ScheduledAction timer;
    /**
     * Executes the current ScheduledAction only while the referenced activity is not finishing,
     * and sends any exception to CrashReporter instead of throwing it.
     */
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (timer != null && !((Activity) activityRef.get()).isFinishing()) {
                    timer.execute();
                }
            } catch (Exception e) {
                CrashReporter.recordException(e);
            }
        }
    };
    /**
     * Shared by every primary loader that loadPrimaryAd creates, so each close of a primary ad
     * leads to another preload.
     */
    public final AdCallbackAdapter loadCallback = new AdLoadCallback(this);
    public AdLoader2 primaryLoader;
    /**
     * Created anew by each loadAndShow call, which first stops the previous one.
     */
    public AdLoader2 fallbackLoader;

    public static WeakReference getActivityRef(AdManager manager) {
        return manager.activityRef;
    }

    public static ScheduledAction getTimer(AdManager manager) {
        return manager.timer;
    }

    public static void triggerLoad(AdManager manager) {
        manager.loadPrimaryAd();
    }

    public static AdLoader2 getFallbackLoader(AdManager manager) {
        return manager.fallbackLoader;
    }

    public static void runGuardedStatic(AdManager manager, Runnable runnable) {
        manager.runGuarded(runnable);
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Stops both loaders but keeps the references.
     */
    public void releaseLoaders() {
        if (primaryLoader != null) {
            primaryLoader.stopAllAds();
        }
        if (fallbackLoader != null) {
            fallbackLoader.stopAllAds();
        }
    }

    public final void loadPrimaryAd() {
        // No new primary loader is made while the current one holds a showable ad or has an ad
        // loading.
        if (!canLoadAd() || primaryLoader != null && (primaryLoader.canShow() || primaryLoader.isCurrentAdLoading())) {
            return;
        }
        // canLoadAd ensures activityRef is set, but the activity it points to may already be
        // collected.
        Activity activity = (Activity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            primaryLoader = new AdLoader2(activity, adConfig, loadCallback);
            primaryLoader.loadNextAd();
        }
    }

    /**
     * Cancels the pending finish runnable through HandlerUtils so the timeout cannot also fire,
     * then executes the timer if the activity is alive.
     */
    public final void runGuarded(Runnable runnable) {
        HandlerUtils.cancel(runnable);
        try {
            if (timer != null && !((Activity) activityRef.get()).isFinishing()) {
                timer.execute();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Must run before loadAndShow; it starts the primary preload at once.
     */
    public void init(Activity activity, AdConfig config) {
        activityRef = new WeakReference(activity);
        adConfig = config;
        loadPrimaryAd();
    }

    /**
     * Expects primaryLoader to be non-null; loadAndShow calls it only after canShow returned true.
     */
    public final void showPrimaryAd() {
        primaryLoader.showCurrentAd();
    }

    public final boolean canLoadAd() {
        return adConfig != null && adConfig.hasItems() && activityRef != null;
    }

    /**
     * Reached when the delay posted by scheduleDelayed runs out before the fallback loader
     * answers, in which case neither onResult path has cancelled it.
     */
    public final void finishAndNotify(final ResultCallback callback) {
        try {
            callback.onComplete();
            if (timer != null && !((Activity) activityRef.get()).isFinishing()) {
                timer.execute();
            }
        } catch (Exception ignored) {
        }
    }

    public final void scheduleDelayed(int seconds, Runnable task) {
        // A delay of zero or less posts nothing. For example, 5 seconds posts the task after 5000
        // ms; the cast to long keeps large values from overflowing int.
        if (seconds > 0) {
            try {
                Activity activity = (Activity) activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    // Each call replaces the previous timer with a new ScheduledAction attached to
                    // the activity.
                    timer = new ScheduledAction();
                    timer.attach(activity);
                    HandlerUtils.postDelayedRunnableFirst(task, (long) seconds * 1000);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public void loadAndShow(final ResultCallback callback) {
        if (!canLoadAd()) {
            callback.onResult(false);
            return;
        }
        Activity activity = (Activity) activityRef.get();
        if (activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        // A ready primary ad is shown through a 1000 ms ScheduledAction, and success is reported
        // immediately.
        if (primaryLoader != null && primaryLoader.canShow()) {
            new ScheduledAction().start(activity, true, 1000L,
                    () -> showPrimaryAd());
            callback.onResult(true);
            return;
        }
        // Keeps the primary preload going for later calls unless a load is already in progress.
        if (primaryLoader == null || !primaryLoader.isCurrentAdLoading()) {
            loadPrimaryAd();
        }
        // Only one fallback request exists at a time.
        if (fallbackLoader != null) {
            fallbackLoader.stopAllAds();
            fallbackLoader = null;
        }
        final Runnable onFinish = () -> finishAndNotify(callback);
        fallbackLoader = new AdLoader2(activity, adConfig, new AdCallbackAdapter() {
            @Override
            public void onAdClosed() {
                callback.onShow();
            }

            @Override
            public void onAdLoaded() {
                runGuardedStatic(AdManager.this, onFinish);
                fallbackLoader.showCurrentAd();
                callback.onResult(true);
            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                // A failure cancels the timeout and reports false, so onResult is called exactly
                // once on this path.
                runGuardedStatic(AdManager.this, onFinish);
                callback.onResult(false);
            }
        });
        fallbackLoader.loadNextAd();
        // getDelay() is the config's "delay" value in seconds. A delay of 0 leaves no timeout.
        scheduleDelayed(adConfig.getDelay(), onFinish);
    }

    /**
     * onResult says whether an ad is being shown, onShow runs after a fallback ad closes, and
     * onComplete runs when the timeout fires.
     */
    public interface ResultCallback {

        void onShow();

        void onComplete();

        void onResult(boolean success);
    }
}
