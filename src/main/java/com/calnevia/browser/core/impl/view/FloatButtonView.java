/*
 * A floating panel inflated from a layout, holding a video button, an image button and a count
 * label, that can be dragged and snaps horizontally to the nearer screen edge on release.
 * onInterceptTouchEvent takes over a gesture once movement passes the touch slop, and onTouchEvent
 * then moves the panel by offsets and starts the snap animation. Layout clears such offsets, so
 * totalOffsetY and isDockedLeft keep the drag result and onLayout applies it again. Button clicks
 * go to the FloatButtonClickListener, which must be set before the first click. onTouch is a
 * separate drag handler for whatever view it is registered on; the constructor does not register
 * it.
 */
package com.calnevia.browser.core.impl.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.ContextMenuIds;
import app.res.LayoutIds;
import app.util2.DensityUtils;

public class FloatButtonView extends RelativeLayout implements View.OnTouchListener {

    public final FloatingActionButton videoButton;
    public final FloatingActionButton imageButton;
    public final AppCompatTextView imageCountView;

    public FloatButtonClickListener clickListener;

    /**
     * Raw screen coordinates of the last handled event, shared by the intercept and touch handlers
     * so deltas continue across them.
     */
    public int lastTouchX;
    public int lastTouchY;

    /**
     * Set when interception sees movement past the slop; onTouchEvent moves the panel only while
     * it is true.
     */
    public boolean isDragging;
    public boolean isTouching;

    /**
     * Finger position at ACTION_DOWN, used only by onTouch for the tap test.
     */
    public float touchDownX;
    public float touchDownY;

    public float touchOffsetX;
    public float touchOffsetY;

    // total offset y
    public int totalOffsetY;

    /**
     * Set by each snap; onLayout docks left again when true.
     */
    public boolean isDockedLeft;
    public final int touchSlop;
    /**
     * Snapping uses the screen width as the right edge, not the parent's width.
     */
    public final int screenWidth;

    public interface FloatButtonClickListener {

        void onVideoButtonClick();

        void onImageButtonClick();
    }

    public FloatButtonView(Context context) {
        this(context, null);
    }

    public FloatButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the children, so findViewById below can find them.
        LayoutInflater.from(context).inflate(LayoutIds.view_float_button, this);

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();

        screenWidth = DensityUtils.getScreenWidth(context);

        videoButton = findViewById(ContextMenuIds.video_button);
        imageButton = findViewById(ContextMenuIds.image_button);
        imageCountView = findViewById(ContextMenuIds.image_count);

        videoButton.setOnClickListener(
                v -> onVideoButtonClick(v));

        imageButton.setOnClickListener(
                v -> onImageButtonClick(v));

        // Starting inactive also hides the count label.
        setVideoButtonActivated(false);
        setImageButtonActivated(false);
    }

    /**
     * The animator's value is cumulative while offsetLeftAndRight is relative, so only the change
     * since the last frame is applied. Example: values 0, -40, -100 give offsets -40 then -60.
     */
    public final void onSnapAnimationUpdate(int[] totalScrollX, ValueAnimator animator) {
        int finalPosition = (int) animator.getAnimatedValue();
        int delta = finalPosition - totalScrollX[0];
        totalScrollX[0] = finalPosition;
        offsetLeftAndRight(delta);
    }

    public boolean isTouching() {
        return isTouching;
    }

    public boolean isVideoButtonActivated() {
        return videoButton.isActivated();
    }

    public boolean isImageButtonActivated() {
        return imageButton.isActivated();
    }

    /**
     * Requires setFloatButtonClickListener to have been called.
     */
    public final void onVideoButtonClick(View ignored) {
        clickListener.onVideoButtonClick();
    }

    public final void onImageButtonClick(View ignored) {
        clickListener.onImageButtonClick();
    }

    /**
     * Returns true only once movement passes the slop, taking the gesture from the child buttons
     * so a drag that starts on one does not click it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;
                // Example: slop 8, dx 5, dy 9 starts a drag because one axis is enough.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isDragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;

                // Lets the parent intercept again after the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return false;
    }

    /**
     * Drags v itself by absolute position inside its parent and, on release, either clicks or
     * slides it to 15 px inside the nearest parent edge.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // Offset from the finger to the view's corner, so the view does not jump under the
                // finger.
                touchOffsetX = v.getX() - touchDownX;
                touchOffsetY = v.getY() - touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                int width = v.getWidth();
                int height = v.getHeight();
                View parent = (View) v.getParent();
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                // Clamped to [0, parentWidth - width]; min is applied after max, so a view wider
                // than its parent ends at a negative x.
                float newX = Math.max(0, event.getRawX() + touchOffsetX);
                newX = Math.min(parentWidth - width, newX); // not beyond the right edge

                float newY = Math.max(0, event.getRawY() + touchOffsetY);
                newY = Math.min(parentHeight - height, newY); // not beyond the bottom edge

                v.animate().x(newX)
                        .y(newY)
                        .setDuration(0) // no animate
                        .start();
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                float touchUpX = event.getRawX();
                float touchUpY = event.getRawY();

                // Under 10 px on both axes counts as a tap; a handled click consumes the event,
                // otherwise snapping goes on.
                if (Math.abs(touchUpX - touchDownX) < 10.0F &&
                        Math.abs(touchUpY - touchDownY) < 10.0F) {
                    if (v.performClick()) {
                        return true;
                    }
                }

                View parentView = (View) v.getParent();
                int targetMinBottom = 15;

                float targetX = v.getX();
                float targetY = v.getY();

                // find the minimum offset to the edges of the parent
                float minimumOffsetY = Math.min(v.getY(), // top
                        parentView.getHeight() - v.getY()); // bottom

                float minimumOffsetX = Math.min(v.getX(), // left
                        parentView.getWidth() - v.getX()); // right

                // Snaps to top or bottom when those edges are nearer. Example: parent 1000x2000,
                // view at (400, 1900): minimumOffsetY 100 < minimumOffsetX 400, so targetY = 2000
                // - height - 15.
                if (minimumOffsetX > minimumOffsetY) { // touch on top or bottom
                    if (v.getY() > parentView.getHeight() / 2f) { // bottom
                        int bottom = parentView.getHeight() - v.getHeight();
                        targetY = Math.min(parentView.getHeight() - v.getHeight(), bottom)
                                - targetMinBottom;
                    } else { // top
                        targetY = targetMinBottom;
                    }

                    if (v.getX() < targetMinBottom) {
                        // x near left border
                        targetX = targetMinBottom;
                    }

                    if (parentView.getWidth() - v.getX() - v.getWidth() < targetMinBottom) {
                        // x near right border
                        targetX = parentView.getWidth() - v.getWidth() - targetMinBottom;
                    }

                } else { // touch on left or right
                    // Right gives parentWidth - width - 15; left gives 15 when the view fits in
                    // the parent.
                    if (v.getX() > parentView.getWidth() / 2f) { // right
                        targetX = Math.max(0, parentView.getWidth() - v.getWidth()) - targetMinBottom;
                    } else { // left
                        targetX = Math.min(parentView.getWidth() - v.getWidth(),
                                0) + targetMinBottom;
                    }

                    if (v.getY() < targetMinBottom) { // y near top border
                        targetY = targetMinBottom;
                    }

                    if (parentView.getHeight() - v.getY() - v.getHeight() < targetMinBottom) {
                        // y near bottom border
                        targetY = parentView.getHeight() - v.getHeight() - targetMinBottom;
                    }
                }

                v.animate()
                        .x(targetX)
                        .y(targetY)
                        .setDuration(400)
                        .start();

                // The release is not consumed after the snap starts.
                return false;
            default:
                // Other actions go to this panel's onTouchEvent, not to v's.
                return super.onTouchEvent(event);
        }

        return true;
    }

    /**
     * During a drag, moves the panel by the finger's change; a move without a drag falls into the
     * release branch and snaps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    int dx = currentX - lastTouchX;
                    int dy = currentY - lastTouchY;

                    // Only the vertical offset is accumulated; the horizontal one is rebuilt by
                    // snapping and isDockedLeft.
                    totalOffsetY += dy;
                    offsetLeftAndRight(dx);
                    offsetTopAndBottom(dy);
                    lastTouchX = currentX;
                    lastTouchY = currentY;
                    return true;
                }

                // 未拖动时同样贴边
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 允许parent 重新拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                // The panel's centre against half the screen picks the side. Example: screen 1080,
                // left 600, width 200: centre 700 >= 540, so dx = 1080 - 800 = 280.
                int x = (int) (getX() + getWidth() / 2);
                int dx = 0;

                // snap x to edge
                if (x < screenWidth / 2) {
                    dx = -getLeft();
                    isDockedLeft = true;
                } else {
                    dx = screenWidth - getRight();
                    isDockedLeft = false;
                }

                // A one-element array so the update lambda can carry the running total between
                // frames.
                int[] totalScrolledX = {0};
                // With a single value the animator runs from 0 to dx over 300 ms.
                ValueAnimator animator = ValueAnimator.ofInt(dx);
                animator.setDuration(300); // 滑到边缘动画

                animator.addUpdateListener(
                        valueAnimator -> onSnapAnimationUpdate(totalScrolledX, valueAnimator));

                animator.start();
                break;
            default:
                return false;
        }

        return false;
    }

    /**
     * A layout pass puts the view back where its parent places it, so the drag's vertical offset
     * and a left docking are applied again.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        offsetTopAndBottom(totalOffsetY);
        if (isDockedLeft) {
            offsetLeftAndRight(-getLeft());
        }
    }

    public void setFloatButtonClickListener(FloatButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The count label is shown only while the image button is active.
     */
    public void setImageButtonActivated(boolean activated) {
        imageButton.setActivated(activated);

        if (activated) {
            imageCountView.setVisibility(View.VISIBLE);
        } else {
            imageCountView.setVisibility(View.GONE);
        }
    }

    public void setImageCount(int count) {
        imageCountView.setText("" + count);
    }

    public void setVideoButtonActivated(boolean activated) {
        videoButton.setActivated(activated);
    }
}
