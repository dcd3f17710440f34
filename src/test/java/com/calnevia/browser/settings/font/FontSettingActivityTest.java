/*
 * Checks that a font size dragged on the font settings screen is stored only when the screen
 * pauses, and that it then reaches a page registered with the shared web settings. A standalone
 * AWebView wrapped in a WebSettingsAdapter is registered before the screen opens. In finally it is
 * unregistered and the text size goes back to 100, so later tests start from the same value.
 */
package com.calnevia.browser.settings.font;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.browser.settings.browsing.BrowserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.res.AppComponents;
import app.webview.WebSettingsAdapter;

import pure.video.downloader.videodownloader.R;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class FontSettingActivityTest {

    @Test
    public void draggedSizeIsSavedOnLeavingAndZoomsTheOpenPages() {
        BrowserActivity browser = Journey.start();
        Application app = browser.getApplication();
        PreferenceWebSettings settings = (PreferenceWebSettings) AppComponents.getInstance().getWebSettings();
        // Starts at 100, so a later 150 can only come from the slider.
        settings.setTextSize(100);
        AWebView page = new AWebView(app);
        WebSettingsAdapter pageSettings = new WebSettingsAdapter(page, page.getSettings(), false);
        // Registering the adapter lets a change to the shared settings reach this page's
        // WebSettings, which the getTextZoom check depends on.
        settings.registerSettings(pageSettings, null);
        try {
            ActivityController<FontSettingActivity> controller = Journey.tap(
                    Journey.tap(Journey.openSettings(browser), R.id.setting_browser_settings_layout, BrowserSettingsActivity.class).get(),
                    R.id.setting_fontsize_layout, FontSettingActivity.class);
            FontSettingActivity activity = controller.get();
            // Position 20 of the 50..200 % bar in steps of 5 is 150 %.
            activity.seekBar.setProgress(20);
            // The listener is called with fromUser true, as a drag by the user would call it.
            shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 20, true);
            assertEquals("150%", activity.seekBarAmount.getText().toString());
            // The label changes at once, but the stored size stays 100 until the screen is left.
            assertEquals(100, settings.getTextSize());

            // Pausing counts as leaving the screen; after it both the store and the registered
            // page read 150.
            controller.pause();
            assertEquals(150, settings.getTextSize());
            assertEquals(150, page.getSettings().getTextZoom());
        } finally {
            settings.unregisterSettings(pageSettings, null);
            settings.setTextSize(100);
        }
    }
}
