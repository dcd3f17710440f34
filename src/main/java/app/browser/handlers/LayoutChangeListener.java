/*
 * Calls BrowserActivity.onKeyboardVisibilityChanged on every global layout pass of the observed
 * view tree, holding only the activity reference.
 */
package app.browser.handlers;

import android.view.ViewTreeObserver;

import com.calnevia.browser.BrowserActivity;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BrowserActivity activity;

    public LayoutChangeListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.onKeyboardVisibilityChanged();
    }
}
