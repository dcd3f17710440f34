/*
 * Darkens an image view's drawable while it is pressed and restores it on release. setPressed
 * applies or clears a grey multiply colour filter, and the tinted flag records which state is in
 * force so repeated calls with the same value do no work. The ACTION_UP handling also clears the
 * filter before the superclass receives the event.
 */
package com.calnevia.commonview.tintview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class TintImageView extends AppCompatImageView {

    /**
     * True only while the pressed filter set here is on the drawable, and read by both methods to
     * keep the filter and the flag in step.
     */
    public boolean tinted = false;

    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        switch (event.getAction()) {
            // The pressed tint is dropped on release before the event reaches the superclass.
            case MotionEvent.ACTION_UP:
                // clear the pressed tint on release
                Drawable drawable = getDrawable();
                if (drawable != null && tinted) {
                    tinted = false;
                    drawable.clearColorFilter();
                    // Needed so the cleared filter is drawn at once.
                    this.invalidate();
                }
                break;
            default:
                break;
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        Drawable drawable = getDrawable();
        // With no drawable nothing changes and the flag keeps its old value.
        if (drawable != null && tinted != pressed) {
            tinted = pressed;

            if (pressed) {
                // Multiplying by grey 0x99 scales each colour channel to 0x99/0xFF, about 60
                // percent, so white shows as that grey.
                drawable.setColorFilter(Color.rgb(0x99, 0x99, 0x99), PorterDuff.Mode.MULTIPLY);
            } else {
                drawable.clearColorFilter();
            }

            // refresh color
            this.invalidate();
        }
    }
}
