package com.vs.browser.ui.toolbar.progressbar;

import base.browser.ui.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws a progress bar as an image view whose drawable is a ClipDrawable wrapping a solid color.
 * The progress fraction sets the clip level, so only that share of the color shows, over an
 * optional background color. setVisibility only records the requested value, and applyVisibility
 * derives the real one. onSetAlpha reruns applyVisibility, so a fully transparent bar becomes
 * invisible and comes back as alpha changes again. progressUpdateCount counts effective progress
 * changes until it is reset.
 */
public class ClipDrawableProgressBar extends AppCompatImageView {
    public final ColorDrawable foregroundDrawable;
    public int progressBarBackgroundColor;
    public int progressUpdateCount;
    public float progress;
    public int requestedVisibility = getVisibility();

    public ClipDrawableProgressBar(Context context,  AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ClipDrawableProgressBar, 0, 0);
        // Attribute index 1 is the fill color and index 0 the background; both default to 0. The
        // array is recycled once both are read.
        ColorDrawable colorDrawable = new ColorDrawable(a.getColor(1, 0));
        progressBarBackgroundColor = a.getColor(0, 0);
        a.recycle();
        foregroundDrawable = colorDrawable;
        setImageDrawable(new ClipDrawable(foregroundDrawable, 8388611, 1));
        setBackgroundColor(progressBarBackgroundColor);
    }

    public void resetProgressUpdateCount() {
        progressUpdateCount = 0;
    }


    public final void applyVisibility() {
        int visibility = getVisibility();
        int targetVisibility = requestedVisibility;
        // a fully transparent bar is treated as invisible
        if (getAlpha() == 0.0f && requestedVisibility == 0) {
            targetVisibility = 4;
        }
        // Calls super only on a real change, bypassing the override so that requestedVisibility
        // keeps the caller's value.
        if (visibility != targetVisibility) {
            super.setVisibility(targetVisibility);
        }
    }

    public int getForegroundColor() {
        return foregroundDrawable.getColor();
    }

    public float getProgress() {
        return progress;
    }

    public int getProgressBarBackgroundColor() {
        return progressBarBackgroundColor;
    }

    public int getProgressUpdateCount() {
        return progressUpdateCount;
    }


    @Override
    public boolean onSetAlpha(int arg0) {
        applyVisibility();
        return super.onSetAlpha(arg0);
    }

    @Override
    public void setBackgroundColor(int progressBarBackgroundColor) {
        // A color of 0 removes the background drawable instead of painting a transparent one.
        if (progressBarBackgroundColor == 0) {
            setBackground(null);
        } else {
            super.setBackgroundColor(progressBarBackgroundColor);
        }
        this.progressBarBackgroundColor = progressBarBackgroundColor;
    }

    public void setForegroundColor(int foregroundColor) {
        foregroundDrawable.setColor(foregroundColor);
    }

    public void setProgress(float progress) {
        // Equal values return early, so progressUpdateCount counts only actual changes.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        progressUpdateCount++;
        // ClipDrawable levels run from 0 to 10000, so for example progress 0.42 sets level 4200
        // and reveals that share of the fill.
        getDrawable().setLevel(Math.round(10000.0f * progress));
    }

    @Override
    public void setVisibility(int visibility) {
        requestedVisibility = visibility;
        applyVisibility();
    }
}
