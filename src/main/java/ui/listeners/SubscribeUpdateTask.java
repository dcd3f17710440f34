package ui.listeners;

import com.calnevia.browser.ui.subscribe.SubscribeActivity;

import java.util.List;

/**
 * Holds a list until run, then passes it to SubscribeActivity.dispatchSkuDetailsResult for the captured
 * activity.
 */
public final class SubscribeUpdateTask implements Runnable {
    public final SubscribeActivity activity;
    public final List list;

    public SubscribeUpdateTask(SubscribeActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        SubscribeActivity.dispatchSkuDetailsResult(activity, list);
    }
}
