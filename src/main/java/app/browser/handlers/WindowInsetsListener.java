/*
 * Passes each window-insets dispatch for a view to BrowserActivity.onApplyWindowInsets and returns
 * its result unchanged. The activity therefore decides which insets are consumed and what reaches
 * child views.
 */
package app.browser.handlers;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.calnevia.browser.BrowserActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final BrowserActivity activity;

    public WindowInsetsListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return activity.onApplyWindowInsets(view, insets);
    }
}
