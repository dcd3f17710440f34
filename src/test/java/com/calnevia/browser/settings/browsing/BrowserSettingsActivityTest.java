/*
 * Drives the browsing settings screen, reached from a started browser through the settings hub,
 * and checks that its rows write to the shared web and UI preference stores. The test object
 * subscribes to the main-thread dispatcher only around the click, so the events list gets just the
 * values that click posts. The theme test also recreates the screen under a dark configuration. It
 * resets the process-wide stored mode and default night mode in finally, because both outlive a
 * single test.
 */
package com.calnevia.browser.settings.browsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.MainActivity;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.di.ServiceLocator;
import app.res.AppComponents;
import app.settings.store.UiSettings;
import events.Subscribe;

import pure.video.downloader.videodownloader.R;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsActivityTest {

    /**
     * Collects the value of each TaggedValue delivered while this object is registered; JUnit
     * builds a new instance for every test, so each test starts with it empty.
     */
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onSettingsChanged(TaggedValue value) {
        events.add(value.getValue());
    }

    @Test
    public void pullToRefreshRowStoresTheChoiceAndTellsTheBrowser() {
        BrowserActivity browser = Journey.start();
        PreferenceWebSettings web = (PreferenceWebSettings) AppComponents.getInstance().getWebSettings();
        // Starts with pull-to-refresh on, so one click has to turn it off for the assertion below
        // to pass.
        web.setPullRefresh(true);
        BrowserSettingsActivity activity = Journey.tap(Journey.openSettings(browser), R.id.setting_browser_settings_layout, BrowserSettingsActivity.class).get();
        // Registers only after the screen is open, so events posted while opening are not counted.
        // Unregistering in finally stops this object from receiving later events even if the click
        // throws.
        MainThreadDispatcher.getInstance().register(this);
        try {
            activity.pullRefreshLayout.performClick();
        } finally {
            MainThreadDispatcher.getInstance().unregister(this);
        }
        assertFalse(web.isPullRefresh());
        // The click must post exactly one event, with value 272; a second post or none fails the
        // list comparison.
        assertEquals(List.of(272), events);
    }

    @Test
    public void choosingDarkStoresItDarkensThePagesAndRestartsTheApp() {
        BrowserActivity browser = Journey.start();
        UiSettings ui = ServiceLocator.getInstance().getPrefsStore();
        PreferenceWebSettings web = (PreferenceWebSettings) AppComponents.getInstance().getWebSettings();
        // Starts in light mode so that only the dialog choice can turn night mode on.
        ui.setNightMode(false);
        ActivityController<BrowserSettingsActivity> screen = Journey.tap(Journey.openSettings(browser), R.id.setting_browser_settings_layout, BrowserSettingsActivity.class);
        BrowserSettingsActivity activity = screen.get();

        try {
            activity.themeLayout.performClick();
            AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
            // Picks list position 2; the assertions expect the stored UI mode to become 2 and web
            // night mode to follow it.
            shadowOf(themes.getListView()).performItemClick(2);

            assertEquals(2, ui.getUiMode());
            assertTrue(web.isNightMode());
            // Choosing a theme starts MainActivity, read from the shadow's record of started
            // intents.
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // the dark configuration recreates the screen: its rows' switches (one id in each row,
            // restore tabs on) keep their own stored states
            Configuration dark = new Configuration(activity.getResources().getConfiguration());
            // Sets the night bits to yes and keeps every other uiMode bit, because only
            // UI_MODE_NIGHT_MASK is cleared.
            dark.uiMode = Configuration.UI_MODE_NIGHT_YES | (dark.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            screen.configurationChange(dark);
            // Force zoom must still read off after the recreation.
            assertFalse(web.isForceZoom());
        } finally {
            // the stored mode outlives this test, and would set the next browser dark as it starts
            ui.setUiMode(0);
            // the recreated screen set the app's default night mode dark
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
