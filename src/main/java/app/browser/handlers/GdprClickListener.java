/*
 * Forwards each click to GdprActivity.onAgreeClickStatic with the stored activity and the clicked
 * view; it has no logic of its own.
 */
package app.browser.handlers;

import android.view.View;

import com.calnevia.browser.GdprActivity;

public final class GdprClickListener implements View.OnClickListener {
    public final GdprActivity activity;

    public GdprClickListener(GdprActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GdprActivity.onAgreeClickStatic(activity, view);
    }
}
