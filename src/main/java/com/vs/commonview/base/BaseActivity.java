/*
 * Base activity that wraps the base context with the stored language, sets the subclass layout,
 * and applies the stored night mode. It also reports start and stop to ActivityTracker. Subclasses
 * supply the layout through getLayoutId, which is called during onCreate before any subclass code
 * that runs after super.onCreate.
 */
package com.vs.commonview.base;

import com.app.core.settings.SettingsManager;
import com.app.common.lifecycle.ActivityTracker;
import com.app.common.locale.LocaleHelper;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import arcaxiareimods.ActivityHook;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    // maps the stored night mode preference to the AppCompat night mode
    public void applyNightMode() {
        // Values other than 0, 1 and 2 match no case and leave the current default night mode
        // unchanged.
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
        // If reading settings or wrapping the context throws, the unwrapped context is used, so
        // the activity still starts in the system language.
        try {
            super.attachBaseContext(LocaleHelper.wrap(newBase, SettingsManager.getInstance().getSettings().getLanguage()));
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Assigned in onCreate and null until then.
     */
    public Context applicationContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the AppCompat setup.
        ActivityHook.get(this);
        super.onCreate(savedInstanceState);
        super.setContentView(getLayoutId());
        applicationContext = this.getApplicationContext();
        // Night mode is applied after the layout has been set.
        applyNightMode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported after the superclass call, as is the stop report in onStop.
        ActivityTracker.onActivityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityTracker.onActivityStopped(this);
    }

}
