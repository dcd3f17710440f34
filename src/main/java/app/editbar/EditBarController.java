/*
 * Drives a home view and its edit-mode overlay bars. State, lifecycle and delegate calls go to a
 * HomeView built in the constructor and held as HomeViewApi. setEditMode(true) inflates the top
 * and bottom bars from the Activity's ViewStubs on first use and animates them in, while
 * setEditMode(false) leaves edit mode and animates them out. A tap on either bar exits edit mode,
 * and release() belongs last because it clears the context.
 */
package app.editbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.ui.homeview.HomeView;

import pure.video.downloader.videodownloader.R;

public class EditBarController {
    public Context context;
    /**
     * Created once from the constructor context; its root view is what getContentView returns.
     */
    public final HomeViewApi homeView;
    /**
     * Null until the first setEditMode(true), which inflates topBar and bottomBar together.
     */
    public View bottomBar;
    public View topBar;

    public EditBarController(Context context) {
        this.context = context;
        homeView = new HomeView(context);
    }

    public void updateState(int i) {
        homeView.setProgress(i);
    }

    /**
     * Destroys the home view and clears the context that setEditMode needs for finding stubs and
     * loading animations.
     */
    public void release() {
        homeView.destroy();
        context = null;
    }

    public boolean isEditMode() {
        return homeView.isEditing();
    }

    public View getContentView() {
        return homeView.getView();
    }

    /**
     * One listener for both bars, so a tap on either leaves edit mode.
     */
    public final void onBarClick(View view) {
        setEditMode(false);
    }

    /**
     * Edit mode is exited first, so the bars animate out before the home view's onResume runs.
     */
    public void onHide() {
        if (isEditMode()) {
            setEditMode(false);
        }
        homeView.onResume();
    }

    public void resetView() {
        homeView.onPause();
    }

    public void setDelegate(BrowserDelegate browserDelegate) {
        homeView.setBrowserDelegate(browserDelegate);
    }

    public void setEditMode(boolean z) {
        // Exit path: the home view leaves edit mode even if the bars were never inflated, and the
        // bars animate only when both exist.
        if (!z) {
            homeView.setEditMode(false);
            if (topBar == null || bottomBar == null) {
                return;
            }
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.multiwindow_exit);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.website_edit_top_exit);
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                // The bar is hidden only once its exit animation ends, so it stays drawn while
                // animating; 8 is View.GONE.
                public void onAnimationEnd(Animation animation) {
                    getBottomBar(EditBarController.this).setVisibility(8);
                }
            });
            loadAnimation2.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    getTopBar(EditBarController.this).setVisibility(8);
                }
            });
            bottomBar.startAnimation(loadAnimation);
            topBar.startAnimation(loadAnimation2);
            return;
        }
        if (bottomBar == null) {
            // The context must be an Activity holding both stub ids. Inflating replaces each stub,
            // so the null check keeps this to one run.
            bottomBar = ((ViewStub) ((Activity) this.context).findViewById(R.id.edit_website_bottom_stub)).inflate();
            topBar = ((ViewStub) ((Activity) this.context).findViewById(R.id.edit_website_top_stub)).inflate();
            Context context = this.context;
            // Window insets are applied to the new bars only for a BrowserActivity.
            if (context instanceof BrowserActivity) {
                ((BrowserActivity) context).applyInsetsToViews(topBar, bottomBar);
            }
            View.OnClickListener listener = this::onBarClick;
            bottomBar.setOnClickListener(listener);
            topBar.setOnClickListener(listener);
        }

        // Already visible bars are not re-animated on repeated setEditMode(true) calls.
        if (!bottomBar.isShown()) {
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.multiwindow_enter);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.website_edit_top_enter);
            bottomBar.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
            bottomBar.startAnimation(loadAnimation);
            topBar.startAnimation(loadAnimation2);
        }
    }

    /**
     * Static accessors the animation listeners use to reach the bars when an animation ends.
     */
    public static View getBottomBar(EditBarController editBarController) {
        return editBarController.bottomBar;
    }

    public static View getTopBar(EditBarController editBarController) {
        return editBarController.topBar;
    }
}
