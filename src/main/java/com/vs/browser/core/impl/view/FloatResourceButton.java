/*
 * Makes a floating action button that the user can drag inside its parent and that snaps to the
 * nearest edge on release, while a short tap still counts as a click. The constructor styles the
 * button and registers it as its own touch listener, so onTouch sees every gesture. The down event
 * stores the start point and the finger offset, each move places the view using that offset, and
 * the up event either clicks or animates the view to its docked spot.
 */
package com.vs.browser.core.impl.view;

import support.content.res.ColorUtils;

import app.browser.main.core.R;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatResourceButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the last down event; the up position is compared against them to
     * tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;

    /**
     * Set on every down event, even before the finger moves, and cleared on up; isDragging reports
     * it.
     */
    public boolean dragging;

    public FloatResourceButton(Context context) {
        this(context, null);
    }

    public FloatResourceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatResourceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundTintList(ColorUtils.getColorStateList(context, R.color.color_video_button_background));
        setImageResource(R.drawable.ic_no_video_download_white);
        // setImageTintList needs API 21, so older devices show the icon without this tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageTintList(ColorUtils.getColorStateList(context, R.color.color_video_button_icon));
        }
        setCompatPressedTranslationZ(0);
        setUseCompatPadding(true);
        setCompatElevation(8);
        setOnTouchListener(this);
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Distance from the touch point to the view's position, saved on down so that moves keep the
     * grab point under the finger; for example, a view at x 80 and a finger at raw x 100 give an
     * offset of -20.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                touchOffsetX = v.getX() - downRawX;
                touchOffsetY = v.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float width = v.getWidth();
                float height = v.getHeight();
                View vParent = (View) v.getParent();
                float parentWidth = vParent.getWidth();
                float parentHeight = vParent.getHeight();

                float nextX = event.getRawX() + touchOffsetX;
                float nextY = event.getRawY() + touchOffsetY;

                // Keeps the view inside the parent: with parent width 1080 and view width 56,
                // nextX stays between 0 and 1024, so a raw x of 1100 plus an offset of -20 becomes
                // 1024.
                nextX = Math.min((parentWidth - width), Math.max(0, nextX));
                nextY = Math.min((parentHeight - height), Math.max(0, nextY));
                v.animate()
                        .x(nextX)
                        .y(nextY)
                        .setDuration(0)
                        .start();

                return true;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Moves under 10 pixels on both axes count as a tap; if performClick reports a
                // handled click the gesture ends here, otherwise the button still docks.
                if (Math.abs(upDX) < 10F && Math.abs(upDY) < 10F) {
                    if (performClick()) return true;
                }

                //停靠按钮
                int paddingReturn = 15; //停靠时与边缘的间距
                int viewHeight = v.getHeight();
                int viewWidth = v.getWidth();
                float nextX = v.getX(), nextY = v.getY();
                View parent = (View) v.getParent();
                //比较按钮到上下边缘与左右边缘的距离
                float disV = Math.min(v.getY() - parent.getTop(), parent.getBottom() - v.getY());
                // The smaller distance decides the dock axis: when the nearest side edge is
                // farther away than the nearest top or bottom edge, the button docks vertically.
                float disH = Math.min(v.getX() - parent.getLeft(), parent.getRight() - v.getX());

                //距离上下停靠，而不是左右停靠
                if (disH > disV) {
                    //距离底部较近
                    if (v.getY() > parent.getHeight() / 2) {
                        int maxH = parent.getBottom() - viewHeight;
                        // For a parent spanning 0 to 1920 in height and a 56 pixel view, this
                        // gives min(1864, 1864) - 15 = 1849, which leaves 15 pixels below the
                        // button.
                        nextY = Math.min(parent.getHeight() - v.getHeight(), maxH) - paddingReturn;
                    }
                    //距离顶部较近
                    else {
                        int minY = 0;
                        nextY = Math.max(0, minY) + paddingReturn;
                    }

                    //限制左右边界
                    if (v.getX() + parent.getLeft() < paddingReturn) {
                        nextX = parent.getLeft() + paddingReturn;
                    }
                    if (parent.getRight() - v.getX() - v.getWidth() < paddingReturn)
                        nextX = parent.getRight() - v.getWidth() - paddingReturn;
                }
                // 左右停靠，而不是上下停靠
                else {
                    //靠右
                    if (v.getX() > parent.getWidth() / 2) {
                        int maxW = parent.getWidth() - viewWidth;
                        // With parent width 1080 and view width 56, the button docks at x 1024 -
                        // 15 = 1009.
                        nextX = Math.max(0, maxW) - paddingReturn;
                    }
                    //靠左
                    else {
                        int minX = parent.getLeft();
                        nextX = Math.min(parent.getWidth() - viewWidth, minX) + paddingReturn;
                    }
                    //限制上下边界
                    if (v.getY() + parent.getTop() < paddingReturn)
                        nextY = parent.getTop() + paddingReturn;
                    if (parent.getBottom() - v.getY() - v.getHeight() < paddingReturn)
                        nextY = parent.getBottom() - v.getHeight() - paddingReturn;
                }
                v.animate()
                        .x(nextX)
                        .y(nextY)
                        .setDuration(400)
                        .start();

                return false;
            }
            default:
                break;
        }
        // Other actions, such as cancel, fall through to the button's normal touch handling.
        return super.onTouchEvent(event);
    }
}
