/*
 * Colours an image button from a ColorStateList, picking the colour that matches its current
 * drawable state. The list comes from a styled attribute when the view is inflated, or from
 * setTint. applyTint looks up the colour for the current state and applies it with the current
 * PorterDuff mode. drawableStateChanged calls applyTint, so every press, focus or enable change
 * recolours the image.
 */
package com.calnevia.commonview.tintview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import commonres.AppStyleables;

public class TintedImageButton extends AppCompatImageButton {

    /**
     * Null means no tint: applyTint then returns without touching the colour filter.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintedImageButton(Context context) {
        // This constructor reads no attributes, so the tint stays null until setTint is called.
        super(context);
    }

    public TintedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public TintedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads only the attributes and default style given. No default style resource is passed,
        // so nothing else supplies the value.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppStyleables.TintedImage,
                defStyleAttr, 0);
        ColorStateList tint = ta.getColorStateList(AppStyleables.TintedImage_tintex);
        setTintInternal(tint);
        // The TypedArray is released only after the list has been stored.
        ta.recycle();
    }

    public final void applyTint() {
        if (tintList == null) {
            return;
        }

        final int[] stateSet = getDrawableState();
        // When no entry matches the state, colour 0 is used. That is fully transparent, so under
        // the default SRC_IN mode the image draws as transparent.
        final int color = tintList.getColorForState(stateSet, 0/* default color */);
        setColorFilter(color, tintMode);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        applyTint();
    }

    public void setColorFilterMode(PorterDuff.Mode mode) {
        // Applying the same mode again returns early without redrawing the filter.
        if (tintMode == mode) {
            return;
        }

        tintMode = mode;
        applyTint();
    }

    public void setTint(ColorStateList tintList) {
        // The lists are compared by reference, so an equal but separate list is still applied.
        // Passing null stores null, and applyTint then returns without changing the filter already
        // set.
        if (this.tintList == tintList) {
            return;
        }

        setTintInternal(tintList);
        applyTint();
    }

    private void setTintInternal(ColorStateList tintList) {
        this.tintList = tintList;
    }
}
