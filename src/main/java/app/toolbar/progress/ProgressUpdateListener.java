/*
 * Passes each ValueAnimator update to the static ToolbarProgressBar.onProgressAnimationUpdate
 * together with the one bar this listener was created for.
 */
package app.toolbar.progress;

import android.animation.ValueAnimator;

import com.calnevia.browser.ui.toolbar.progressbar.ToolbarProgressBar;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ToolbarProgressBar progressBar;

    public ProgressUpdateListener(ToolbarProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ToolbarProgressBar.onProgressAnimationUpdate(progressBar, animation);
    }
}
