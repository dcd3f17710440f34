/*
 * Lets horizontal drags pass to child views and lets the base pull-to-refresh layout take a
 * gesture only after a clearly vertical move. The down point is stored on ACTION_DOWN, and each
 * ACTION_MOVE is compared against two limits taken from the system touch slop. Only when neither
 * early return fires does SwipeRefreshLayout decide whether to intercept.
 */
package com.calnevia.commonview.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    /**
     * Touch point of the last ACTION_DOWN, kept across calls as the origin for every move delta.
     */
    public float downX;
    public float downY;

    public final int touchSlop;
    /**
     * 当检测到上下滑动后，改变该阈值能控制上下滑动的最小距离
     */
    public final int scrollThreshold;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: with a scaled slop of 8 px the vertical threshold becomes 32 px.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 增大该阈值能减少误判
        scrollThreshold = touchSlop * 4;
    }

    /**
     * 拦截事件
     * @param ev The motion event.
     * @return 是否拦截
     * true : 拦截事件，事件不会在往下进行传递；同时事件去调用自己的OnTouchEvent方法(onTouchEvent返回True以后，后续的ACTION_MOVE对应的Controller层的ACTION_MOVE事件下方也会继续接收到这个事件，不拦截事件(false)则onTouchEvent方法收不到ACTION_DOWN以后的其它事件)
     * false : 不拦截事件，那么事件可以继续往子View传递，比如给子基类View的dispatchTouchEvent()来处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // 用户按下
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(ev).getX();
                downY = MotionEvent.obtain(ev).getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Horizontal travel wins: with an 8 px slop, a 10 px sideways move returns false
                // whatever the vertical distance is.
                if (Math.abs(moveX - downX) > touchSlop) {
                    // 横向移动距离大于最小移动距离，不拦截，交给子View处理
                    return false;
                } else {
                    // With a 32 px threshold, a move of 20 px down is left to the child, and one
                    // of 40 px falls through to the base class.
                    if (Math.abs(moveY - downY) < scrollThreshold) {
                        // 纵向移动距离小于阈值，不拦截
                        return false;
                    }
                }
                break;
            // 用户松开或者取消
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Reached on down, up and cancel, and on moves that stay within the slop horizontally
        // while passing the vertical threshold.
        return super.onInterceptTouchEvent(ev);
    }
}
