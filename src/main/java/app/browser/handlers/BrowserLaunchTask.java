package app.browser.handlers;

import com.calnevia.browser.BrowserActivity;

import ads.mediation.AdConfig;

/**
 * When run, calls BrowserActivity.loadExitAd on the held activity and AdConfig.
 */
public final class BrowserLaunchTask implements Runnable {
    public final BrowserActivity activity;
    public final AdConfig task;

    public BrowserLaunchTask(BrowserActivity activity, AdConfig task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.loadExitAd(task);
    }
}
