/*
 * Activity base class that wires a SwipeBackActivityHelper into the lifecycle so the screen can be
 * swiped away. onCreate builds the helper with isSwipeEnabled(), then applies isGestureEnabled()
 * to the helper's SwipeBackLayout. Subclasses can override both hooks, which return true here. The
 * helper is also told of post-create and finish, and once the enter animation completes the window
 * stops being translucent unless the layout asks to keep it.
 */
package com.vs.commonview.swipeback;

import lib.commonui.view.swipeback.SwipeBackActivityHelper;
import lib.commonui.view.swipeback.SwipeBackUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {

    public Activity activity;

    /**
     * Valid only after onCreate, since swipeHelper is null before then.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeHelper.getSwipeBackLayout();
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isGestureEnabled() {
        return true;
    }

    public void setGestureEnabled(boolean b) {
        getSwipeBackLayout().setEnableGesture(b);
    }

    public SwipeBackActivityHelper swipeHelper;

    @Override
    public void finish() {
        super.finish();
        swipeHelper.onActivityFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        // The helper must exist before setGestureEnabled, which reaches the layout through it.
        swipeHelper = new SwipeBackActivityHelper(this);
        swipeHelper.onActivityCreate(isSwipeEnabled());
        setGestureEnabled(isGestureEnabled());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (getSwipeBackLayout().gestureEnabled && !getSwipeBackLayout().keepTranslucent) {
            SwipeBackUtils.convertActivityFromTranslucent(activity);
            getSwipeBackLayout().translucent = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
