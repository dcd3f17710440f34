/*
 * Horizontal progress bar drawn as a solid colour clipped from the start edge, with the fill set
 * by a progress value from 0 to 1. Colours come from styled attributes at construction: the
 * foreground at index 1 and the background at index 0, each defaulting to 0. The visibility a
 * caller asks for is stored separately and applied through applyVisibility. That method also runs
 * on every alpha change, so a fully transparent bar becomes invisible.
 */
package com.calnevia.browser.ui.toolbar.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.browser.handlers.StyleableResources;

public class ClipDrawableProgressBar extends AppCompatImageView {

    public final ColorDrawable foregroundDrawable;
    public float progress;
    public int progressBarBackgroundColor;
    public int progressUpdateCount;
    /**
     * Visibility most recently requested by a caller; the view's actual visibility can differ from
     * it while alpha is 0.
     */
    public int requestedVisibility = getVisibility();

    public ClipDrawableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes =
                context.obtainStyledAttributes(
                        attrs, StyleableResources.ClipDrawableProgressBar, 0, 0);

        int foregroundColor = attributes.getColor(1, 0);
        progressBarBackgroundColor = attributes.getColor(0, 0);
        attributes.recycle();

        foregroundDrawable = new ColorDrawable(foregroundColor);
        setImageDrawable(new ClipDrawable(foregroundDrawable, Gravity.START, ClipDrawable.HORIZONTAL));
        setBackgroundColor(progressBarBackgroundColor);
    }

    public void resetProgressUpdateCount() {
        progressUpdateCount = 0;
    }

    public final void applyVisibility() {
        int visibility = getVisibility();
        // A requested VISIBLE becomes INVISIBLE at alpha 0; GONE and INVISIBLE pass through
        // unchanged.
        int requested =
                (getAlpha() == 0.0f && requestedVisibility == View.VISIBLE)
                        ? View.INVISIBLE
                        : requestedVisibility;
        if (visibility != requested) super.setVisibility(requested);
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
    public boolean onSetAlpha(int alpha) {
        applyVisibility();
        return super.onSetAlpha(alpha);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Transparent clears the background drawable instead of painting a transparent colour, but
        // the field still records the colour.
        if (color == Color.TRANSPARENT) setBackground(null);
        else super.setBackgroundColor(color);
        progressBarBackgroundColor = color;
    }

    public void setForegroundColor(int color) {
        foregroundDrawable.setColor(color);
    }

    public void setProgress(float progress) {
        // Equal values return early, so progressUpdateCount counts only real changes.
        if (this.progress == progress) return;
        this.progress = progress;
        progressUpdateCount++;
        // ClipDrawable levels run from 0 to 10000, so 0.42 becomes level 4200 and shows 42% of the
        // width.
        getDrawable().setLevel(Math.round(progress * 10000.0f));
    }

    @Override
    public void setVisibility(int visibility) {
        requestedVisibility = visibility;
        applyVisibility();
    }
}
