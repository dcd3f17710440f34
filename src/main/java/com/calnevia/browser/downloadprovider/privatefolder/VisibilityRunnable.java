package com.calnevia.browser.downloadprovider.privatefolder;

/**
 * The flag is fixed at construction and passed unchanged to setSelectedPrivacy when run.
 */
public final class VisibilityRunnable implements Runnable {

    public final PrivateDownloadActivity activity;

    public final boolean enabled;

    public VisibilityRunnable(PrivateDownloadActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        activity.setSelectedPrivacy(enabled);
    }
}
