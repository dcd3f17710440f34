/*
 * Moves three settings away from their defaults by writing the stores directly, then opens the
 * settings hub and confirms the restore dialog. It expects text size 100, JavaScript on and
 * toolbar auto-hide on. On a fresh install the same screen shows the remove-ads button, and the
 * button starts the subscription screen.
 */
package com.calnevia.browser.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.ui.subscribe.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.ServiceLocator;
import app.res.AppComponents;
import app.settings.store.UiSettings;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class CategorySettingsActivityTest {

    @Test
    public void restoreSettingsPutsWebAndScreenSettingsBackAndRemoveAdsLeadsToThePaywall() {
        BrowserActivity browser = Journey.start();
        IWebSettings web = AppComponents.getInstance().getWebSettings();
        UiSettings ui = ServiceLocator.getInstance().getPrefsStore();
        // Each value differs from its restored one (150 against 100, off against on), so every
        // assert below proves a reset took place.
        web.setTextSize(150);
        web.setJavaScriptEnabled(false);
        ui.setAutoHideToolbar(false);
        // The changes are made before the hub opens, so any state the hub reads on creation
        // already holds them.
        CategorySettingsActivity activity = Journey.openSettings(browser);

        activity.restoreSettingsButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Restoring takes effect only after the dialog's positive button is pressed.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs restore work posted to the main looper before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, web.getTextSize());
        assertTrue(web.isJavaScriptEnabled());
        assertTrue(ui.isAutoHideToolbar());

        // An unpaid user sees the remove-ads button, and it leads to the paywall.
        assertEquals(View.VISIBLE, activity.removeAdsButton.getVisibility());
        activity.removeAdsButton.performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
