/*
 * A floating action button styled in its constructor with tint lists, an icon, elevation and
 * padding, and registered as its own touch listener so it can be dragged inside its parent. On
 * release it clicks when the finger moved under 10 px on both axes, or else animates to a spot 15
 * px inside whichever parent edge is nearest. Unlike the similar handler in FloatButtonView, the
 * edge tests here also use the parent's getLeft, getTop, getRight and getBottom.
 */
package com.calnevia.browser.core.impl.view;

import androidx.core.content.ContextCompat;

import res.ColorResources;
import app.res.DrawableResources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatResourceButton extends FloatingActionButton implements View.OnTouchListener {

    public boolean isTouching;
    public float touchDownX;
    public float touchOffsetX;
    public float touchDownY;
    public float touchOffsetY;

    public FloatResourceButton(Context context) {
        this(context, null, 0);
    }

    public FloatResourceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatResourceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundTintList(ContextCompat.getColorStateList(context,
                ColorResources.color_video_button_background));
        setImageResource(DrawableResources.ic_no_video_download_white);

        setImageTintList(ContextCompat.getColorStateList(context, ColorResources.color_video_button_icon));
        // No extra lift while pressed, so the elevation stays at 8 while the button is held.
        setCompatPressedTranslationZ(0.0F);
        setUseCompatPadding(true);
        setCompatElevation(8.0F);
        // Routes every touch through onTouch before the button's own handling.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // Offset from the finger to the button's corner, so dragging keeps the grab point
                // under the finger.
                touchOffsetX = v.getX() - touchDownX;
                touchOffsetY = v.getY() - touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                int width = v.getWidth();
                int height = v.getHeight();
                View parent = (View) v.getParent();
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                // Kept within [0, parent size - own size] on each axis; a zero-duration animation
                // places it at once.
                float newX = Math.max(0, event.getRawX() + touchOffsetX);
                newX = Math.min(parentWidth - width, newX); // not beyond the right edge

                float newY = Math.max(0, event.getRawY() + touchOffsetY);
                newY = Math.min(parentHeight - height, newY); // not beyond the bottom edge

                v.animate().x(newX).y(newY).setDuration(0).start();
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                float touchUpX = event.getRawX();
                float touchUpY = event.getRawY();

                // Tap test: under 10 px on both axes calls performClick on this button, and a
                // handled click consumes the event.
                if (Math.abs(touchUpX - touchDownX) < 10.0F &&
                        Math.abs(touchUpY - touchDownY) < 10.0F) {
                    if (performClick()) {
                        return true;
                    }
                }

                View parentView = (View) v.getParent();
                int targetMinBottom = 15;

                float targetX = v.getX();
                float targetY = v.getY();

                // find the minimum offset to the edges of the parent
                float minimumOffsetY = Math.min(v.getY() - parentView.getTop(), // top
                        parentView.getBottom() - v.getY()); // bottom

                // For a parent at left 0 and top 0 these reduce to plain distances. Example:
                // parent 1000x2000, button at (40, 900): minimumOffsetX 40 <= minimumOffsetY 900,
                // so it snaps sideways, to the left.
                float minimumOffsetX = Math.min(v.getX() - parentView.getLeft(), // left
                        parentView.getRight() - v.getX()); // right

                if (minimumOffsetX > minimumOffsetY) { // touch on top or bottom
                    // Integer division: a height of 2001 gives a midline of 1000.
                    if (v.getY() > parentView.getHeight() / 2) { // bottom
                        int bottom = parentView.getBottom() - v.getHeight();
                        targetY = Math.min(parentView.getHeight() - v.getHeight(), bottom)
                                - targetMinBottom;
                    } else { // top
                        targetY = targetMinBottom;
                    }

                    if (v.getX() + parentView.getLeft() < targetMinBottom) {
                        // x near left border
                        targetX = parentView.getLeft() + targetMinBottom;
                    }

                    if (parentView.getRight() - v.getX() - v.getWidth() < targetMinBottom) {
                        // x near right border
                        targetX = parentView.getRight() - v.getWidth() - targetMinBottom;
                    }

                } else { // touch on left or right
                    // Right gives parentWidth - width - 15; left gives min(parentWidth - width,
                    // parent left) + 15, which is 15 for a parent at left 0 that fits the button.
                    if (v.getX() > parentView.getWidth() / 2) { // right
                        targetX = Math.max(0, parentView.getWidth() - v.getWidth()) - targetMinBottom;
                    } else { // left
                        targetX = Math.min(parentView.getWidth() - v.getWidth(), parentView.getLeft()) + targetMinBottom;
                    }

                    // Keeps the vertical position after a sideways snap unless it lies within 15
                    // px of the top or bottom.
                    if (v.getY() + parentView.getTop() < targetMinBottom) { // y near top border
                        targetY = parentView.getTop() + targetMinBottom;
                    }

                    if (parentView.getBottom() - v.getY() - v.getHeight() < targetMinBottom) {
                        // y near bottom border
                        targetY = parentView.getBottom() - v.getHeight() - targetMinBottom;
                    }
                }

                v.animate().x(targetX).y(targetY).setDuration(400).start();
                // The release is not consumed after the snap starts.
                return false;
            default:
                // Other actions fall to the button's own onTouchEvent.
                return super.onTouchEvent(event);
        }

        return true;
    }
}
