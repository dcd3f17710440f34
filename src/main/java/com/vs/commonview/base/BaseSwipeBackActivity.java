/*
 * Swipe-back base activity with the same steps as BaseActivity: it wraps the base context with the
 * stored language on attach, sets the layout from getLayoutId, applies the stored night mode and
 * reports start and stop to ActivityTracker. Unlike BaseActivity, onCreate makes no ActivityHook
 * call, and attachBaseContext has no fallback.
 */
package com.vs.commonview.base;

import com.app.core.settings.SettingsManager;
import com.app.common.lifecycle.ActivityTracker;
import com.app.common.locale.LocaleHelper;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.vs.commonview.swipeback.SwipeBackActivity;

public abstract class BaseSwipeBackActivity extends SwipeBackActivity {

    public abstract int getLayoutId();

    // maps the stored night mode preference to the AppCompat night mode
    public void applyNightMode() {
        // 0 follows the system, 1 forces light, 2 forces dark; any other value keeps the current
        // default.
        switch (SettingsManager.getInstance().getSettings().getNightMode()) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Any exception from the settings lookup or LocaleHelper.wrap propagates out of
        // attachBaseContext, because nothing catches it here.
        super.attachBaseContext(LocaleHelper.wrap(newBase, SettingsManager.getInstance().getSettings().getLanguage()));
    }

    public Context applicationContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called here, so a subclass must be able to return a valid layout id
        // before its own onCreate code runs.
        super.setContentView(getLayoutId());
        applicationContext = this.getApplicationContext();
        applyNightMode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tracker is notified after the superclass call, in both onStart and onStop.
        ActivityTracker.onActivityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityTracker.onActivityStopped(this);
    }
}
