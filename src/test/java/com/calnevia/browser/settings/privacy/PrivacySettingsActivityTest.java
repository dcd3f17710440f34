/*
 * Tests the clear-data dialog of the privacy settings screen. Its Clear button is enabled only
 * while at least one item is ticked. Confirming clears the ticked data and stores the ticked
 * positions for next time. A fresh app with stored ticks 0, 1 and 2 and one saved search query
 * gives a known start.
 */
package com.calnevia.browser.settings.privacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.ServiceLocator;

import pure.video.downloader.videodownloader.R;

import testing.FreshApp;
import testing.SettingsHub;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest {

    @Test
    public void clearOnlyWorksWithATickAndClearsTheTickedDataRememberingTheChoice() {
        Application app = FreshApp.start();
        // Positions 0, 1 and 2 start ticked, so Clear begins enabled.
        ServiceLocator.getInstance().getPrefsStore().setClearDataSelects(new Integer[]{0, 1, 2});
        ServiceLocator.getInstance().getBrowserDatabase().saveSearchHistory("cat toys");
        PrivacySettingsActivity activity = SettingsHub.open(R.id.setting_privacy_settings_layout, PrivacySettingsActivity.class);

        activity.clearDataLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The rows (and with them the stored ticks) exist once the list is laid out.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        Button clear = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(clear.isEnabled());
        // Unticking the three stored choices (history, search history, cache) disables Clear.
        shadowOf(items).performItemClick(0);
        shadowOf(items).performItemClick(1);
        shadowOf(items).performItemClick(2);
        assertFalse(clear.isEnabled());
        // Re-ticking position 1 alone enables Clear again, and it is the only tick when Clear is
        // pressed.
        shadowOf(items).performItemClick(1);
        assertTrue(clear.isEnabled());

        clear.performClick();
        // Idling lets the clearing work posted by the click finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is search history, so the saved query is gone, and the stored selection is
        // now just {1}.
        assertTrue(ServiceLocator.getInstance().getBrowserDatabase().getSearchHistories().isEmpty());
        assertArrayEquals(new Integer[]{1}, ServiceLocator.getInstance().getPrefsStore().getClearDataSelects());
    }
}
