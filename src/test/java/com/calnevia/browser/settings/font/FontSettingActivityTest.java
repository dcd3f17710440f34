package com.calnevia.browser.settings.font;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.res.AppComponents;
import app.webview.WebSettingsAdapter;

import testing.FreshApp;

@RunWith(RobolectricTestRunner.class)
public class FontSettingActivityTest {

    @Test
    public void draggedSizeIsSavedOnLeavingAndZoomsTheOpenPages() {
        Application app = FreshApp.start();
        PreferenceWebSettings settings = (PreferenceWebSettings) AppComponents.getInstance().getWebSettings();
        settings.setTextSize(100);
        AWebView page = new AWebView(app);
        WebSettingsAdapter pageSettings = new WebSettingsAdapter(page, page.getSettings(), false);
        settings.registerSettings(pageSettings, null);
        try {
            ActivityController<FontSettingActivity> controller = Robolectric.buildActivity(FontSettingActivity.class).setup();
            FontSettingActivity activity = controller.get();
            // Position 20 of the 50..200 % bar in steps of 5 is 150 %.
            activity.seekBar.setProgress(20);
            shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 20, true);
            assertEquals("150%", activity.seekBarAmount.getText().toString());
            assertEquals(100, settings.getTextSize());

            controller.pause();
            assertEquals(150, settings.getTextSize());
            assertEquals(150, page.getSettings().getTextZoom());
        } finally {
            settings.unregisterSettings(pageSettings, null);
            settings.setTextSize(100);
        }
    }
}
