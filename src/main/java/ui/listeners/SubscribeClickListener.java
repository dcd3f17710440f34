/*
 * Forwards each click to SubscribeActivity.dispatchPlanClick, passing along the activity captured
 * at construction and the clicked view.
 */
package ui.listeners;

import android.view.View;

import com.calnevia.browser.ui.subscribe.SubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SubscribeActivity.dispatchPlanClick(activity, v);
    }
}
