package app.ads2;

import app.util2.HandlerUtils;

import logging.AppLogger;

/**
 * Listener for the primary loader. After each close it asks AdManager to load again 3 s later.
 * loadPrimaryAd returns early while that ad is still showable.
 */
public class AdLoadCallback extends AdCallbackAdapter {

    public final AdManager owner;

    public AdLoadCallback(AdManager manager) {
        owner = manager;
    }

    public static void callTriggerLoad(AdLoadCallback callback) {
        callback.triggerLoad();
    }

    private void triggerLoad() {
        AdManager.triggerLoad(owner);
    }

    @Override
    public void onAdClosed() {
        Runnable task = () -> AdLoadCallback.callTriggerLoad(AdLoadCallback.this);
        HandlerUtils.postDelayedRunnableFirst(task, 3000L);
    }

    @Override
    public void onAdFailed(int errorCode, String msg) {
        // Failures are only logged and no retry is scheduled.
        AppLogger.log("onAdLoadFailed code=%d, msg=%s", errorCode, msg);
    }

    @Override
    public void onAdDismissed() {}
}
