/*
 * Slides a view vertically to hide and reveal the toolbar in response to touch scrolling, keeping
 * its translationY between minus the toolbar height and 0. While the auto-hide setting is on,
 * handleTouch turns vertical drags into moveBy calls and, on release, animates a partly hidden
 * toolbar to the nearer edge. Tab changes go through updateForTab, which sends the OffsetListener
 * the padding to use and then fully hides or resets the view. Translation changes are reported to
 * the OffsetListener, which must be set before updateForTab runs.
 */
package app.toolbar;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.tab.TabImpl;

import app.di.ServiceLocator;

import app.settings.store.UiSettings;

import pure.video.downloader.videodownloader.R;

public class ToolbarSlideController {

    /**
     * Callback for the host layout: animateOffset carries the content padding for a tab, and
     * onOffsetChanged carries each new translationY (0 shown, minus toolbar height hidden).
     */
    public interface OffsetListener {

        void animateOffset(int offset, int topPadding, int bottomPadding);

        void onOffsetChanged(int newOffset);
    }

    public final View slidingView; 

    /**
     * Pixel sizes read once from dimension resources; toolbarHeight bounds how far the view
     * slides.
     */
    public final int toolbarHeight;
    public final int progressHeight;
    public final int bottomBarHeight;
    public int offset = 0;
    public final UiSettings prefs;

    /**
     * Pointer position from the previous event, used for per-event deltas and reset to 0 on
     * release.
     */
    public int lastX, lastY;
    public OffsetListener offsetListener;

    public ToolbarSlideController(Activity activity, View slidingView) {
        this.slidingView = slidingView;

        toolbarHeight = activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        progressHeight = activity.getResources().getDimensionPixelSize(R.dimen.toolbar_progress_height);
        bottomBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.bottombar_height);

        prefs = ServiceLocator.getInstance().getPrefsStore();
    }

    /**
     * Every path returns false, so the caller never treats the event as consumed; with auto-hide
     * off nothing else happens.
     */
    public boolean handleTouch(MotionEvent event, boolean fling) {
        if (!prefs.isAutoHideToolbar()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only mostly vertical moves slide the toolbar: dx 3 with dy -12 moves it up by
                // 12, while dx 12 with dy 3 is ignored. At translation 0 a move slides only when
                // fling is true, since isPartiallyHidden is then false.
                if (Math.abs((int) event.getX() - lastX) < Math.abs((int) event.getY() - lastY)) {
                    if (isPartiallyHidden() || fling) {
                        moveBy((int) (event.getY() - lastY));
                    }
                }

                // The position updates on every move, slid or not, so ignored moves never add up
                // into a later jump.
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // isPartiallyHidden is true for any nonzero translation, including fully hidden;
                // animateToNearestEdge returns early at either edge.
                if (isPartiallyHidden()) {
                    animateToNearestEdge();
                }

                lastX = 0;
                lastY = 0;
                return false;
        }

        return false;
    }

    /**
     * Clamps the result to [-height, 0] and returns false when offs is 0 or the view is already at
     * the limit in that direction. With height 56 and translation -10, offs -60 gives -70, clamped
     * to -56; offs 5 at translation 0 changes nothing.
     */
    public final boolean moveBy(int offs) {
        if (offs == 0) {
            return false;
        }

        int height = getToolbarHeight();
        int curTransY = (int) slidingView.getTranslationY();

        if (offs > 0 && curTransY < 0 || offs < 0 && curTransY > -height) {
            int newTranslationY = curTransY + offs;
            if (newTranslationY >= 0) {
                newTranslationY = 0;
            } else if (newTranslationY <= -height) {
                newTranslationY = -height;
            }

            slidingView.setTranslationY(newTranslationY);
            if (offsetListener != null) {
                offsetListener.onOffsetChanged(newTranslationY);
            }

            return true;
        }

        return false;
    }

    /**
     * Returns 0 if no view was given.
     */
    public int getCurrentOffset() {
        if (slidingView != null) {
            return (int) slidingView.getTranslationY();
        }
        return 0;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOffsetListener(OffsetListener listener) {
        offsetListener = listener;
    }

    public void onTabSelected(TabImpl tab) {
        updateForTab(tab);
    }

    /**
     * tab.isNativePage() is treated as fullscreen. Top padding is toolbarHeight only when not
     * fullscreen and auto-hide is off. offsetListener is not null-checked here and must be set
     * first.
     */
    public void updateForTab(TabImpl tab) {
        if (tab == null) {
            return;
        }

        boolean autoHide = prefs.isAutoHideToolbar();
        boolean isFullscreen = tab.isNativePage();
        int topPadding = 0;

        if (isFullscreen) {
            offsetListener.animateOffset(-1, topPadding, bottomBarHeight);
        } else if (autoHide) {
            offsetListener.animateOffset(-1, topPadding, bottomBarHeight);
        } else {
            offsetListener.animateOffset(-1, toolbarHeight, bottomBarHeight);
        }

        // Native pages start with the toolbar fully hidden; other tabs start fully shown.
        if (isFullscreen) {
            hideToolbar();
        } else {
            resetOffset();
        }
    }

    public final boolean isPartiallyHidden() {
        return (int) slidingView.getTranslationY() != 0;
    }

    /**
     * Here and in hideToolbar, the listener hears of the change only while auto-hide is on.
     */
    public void resetOffset() {
        slidingView.setTranslationY(0);
        if (offsetListener != null && prefs.isAutoHideToolbar()) {
            offsetListener.onOffsetChanged(0);
        }
    }

    public void hideToolbar() {
        int newTranslationY = -getToolbarHeight();
        slidingView.setTranslationY(newTranslationY);
        if (offsetListener != null && prefs.isAutoHideToolbar()) {
            offsetListener.onOffsetChanged(newTranslationY);
        }
    }

    public void showToolbar() {
        int curTransY = (int) slidingView.getTranslationY();
        if (curTransY < 0) {
            slidingView.setTranslationY(-getToolbarHeight());
        }
    }

    /**
     * Leaves the progress strip visible when the toolbar is hidden at all: with height 56 and
     * progress height 3 the translation becomes -53, and a fully shown toolbar is untouched.
     */
    public void showAboveProgress() {
        int curTransY = (int) slidingView.getTranslationY();
        if (curTransY < 0) {
            slidingView.setTranslationY(-getToolbarHeight() + progressHeight);
        }
    }

    public final int getToolbarHeight() {
        return toolbarHeight;
    }

    /**
     * Snaps over 200 ms to 0 when less than half hidden, else to fully hidden; with height 56, -20
     * goes to 0 and -30 goes to -56.
     */
    public final void animateToNearestEdge() {
        int height = getToolbarHeight();
        int posY = (int) slidingView.getTranslationY();

        if (posY <= -height || posY >= 0) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(posY, posY > -height / 2 ? 0 : -height)
                .setDuration(200);
        animator.addUpdateListener(animation -> applyAnimatedOffset(animation));
        animator.start();
    }

    /**
     * Each frame turns the animated absolute position into a delta for moveBy, so clamping and
     * listener updates behave as they do for finger drags.
     */
    public final void applyAnimatedOffset(ValueAnimator animation) {
        int newPos = (int) animation.getAnimatedValue();
        moveBy(newPos - (int) slidingView.getTranslationY());
    }
}
