/*
 * Registers a web view's settings with the shared preference settings the way a page's web view
 * does. It then taps the advanced screen's JavaScript row and checks that both the stored
 * preference and the web view turned JavaScript off. The finally block unregisters the view and
 * turns JavaScript back on, so the shared settings object is left with JavaScript on and without
 * this test's view.
 */
package com.calnevia.browser.settings.advenced;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webview.WebSettingsAdapter;

import pure.video.downloader.videodownloader.R;

import testing.FreshApp;
import testing.SettingsHub;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsActivityTest {

    @Test
    public void javaScriptRowTurnsJavaScriptOffInTheOpenWebViews() {
        Application app = FreshApp.start();
        PreferenceWebSettings settings = PreferenceWebSettings.getInstance(app);
        // Starting from on gives the row's toggle a known direction, on to off.
        settings.setJavaScriptEnabled(true);
        // A page's web view registers its settings as MultiTabWebView does.
        AWebView page = new AWebView(app);
        WebSettingsAdapter pageSettings = new WebSettingsAdapter(page, page.getSettings(), false);
        settings.registerSettings(pageSettings, null);
        try {
            // The view must start with JavaScript on; otherwise the later false would not show a
            // change.
            assertTrue(page.getSettings().getJavaScriptEnabled());

            AdvancedSettingsActivity activity = SettingsHub.open(R.id.setting_advanced_settings_layout, AdvancedSettingsActivity.class);
            activity.javaScriptLayout.performClick();

            assertFalse(settings.isJavaScriptEnabled());
            assertFalse(page.getSettings().getJavaScriptEnabled());
        } finally {
            // This runs even when an assertion fails, so the shared settings never keep this
            // test's view registered.
            settings.unregisterSettings(pageSettings, null);
            settings.setJavaScriptEnabled(true);
        }
    }
}
