package com.calnevia.browser.ui.toolbar.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.toolbar.progress.ProgressUpdateListener;

/**
 * The page-load bar under the toolbar: each animation frame moves the drawn progress toward the
 * last progress the page reported, and a finished load runs the bar to the end and hides it.
 */
public class ToolbarProgressBar extends ClipDrawableProgressBar {
    /**
     * Moves the drawn value toward a target on each frame; frameFactor is the frame time in
     * seconds.
     */
    public interface ProgressStepper {
        float advance(float target, float frameFactor, int updateCount);

        void setCurrentValue(float progress);
    }

    public final ProgressStepper stepper = new ExponentialProgressModel();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public float targetProgress;
    public boolean started;
    public boolean finishing;
    public long lastFrameTime;
    public View controlContainer;

    public ToolbarProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ProgressUpdateListener(this));
    }

    public static void onProgressAnimationUpdate(ToolbarProgressBar bar, ValueAnimator animation) {
        long now = animation.getCurrentPlayTime();
        float frameFactor = Math.max(0L, now - bar.lastFrameTime) / 1000f;
        bar.lastFrameTime = now;
        bar.applyProgress(bar.stepper.advance(bar.targetProgress, frameFactor, bar.getProgressUpdateCount()));
        if (bar.finishing && bar.getProgress() >= 1f) {
            bar.animator.cancel();
            bar.started = false;
            bar.finishing = false;
            bar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Places the bar this many pixels below the top of its parent.
     */
    public void setProgressBarTopMargin(int topMargin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            setLayoutParams(params);
        }
    }

    public void setControlContainer(View container) {
        controlContainer = container;
    }

    public void initialize() {
        applyProgress(0f);
        setVisibility(INVISIBLE);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        finishing = false;
        targetProgress = 0f;
        stepper.setCurrentValue(0f);
        resetProgressUpdateCount();
        applyProgress(0f);
        setVisibility(VISIBLE);
        lastFrameTime = 0L;
        animator.start();
    }

    /**
     * The page's progress, 0 to 1; the bar moves toward it.
     */
    @Override
    public void setProgress(float progress) {
        targetProgress = Math.max(targetProgress, progress);
        if (!animator.isStarted()) {
            applyProgress(progress);
        }
    }

    /**
     * With delayed the bar first runs to the end; otherwise, or when the animation has already
     * stopped (animations off), it hides at once.
     */
    public void finish(boolean delayed) {
        if (delayed && started && animator.isRunning()) {
            targetProgress = 1f;
            finishing = true;
        } else {
            animator.cancel();
            started = false;
            finishing = false;
            setVisibility(INVISIBLE);
        }
    }

    public void applyProgress(float progress) {
        super.setProgress(progress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && !animator.isStarted()) {
            lastFrameTime = 0L;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
