/*
 * Both tests reach the download settings screen the way a user does: start the browser, open the
 * settings hub, tap its download row. The first test picks a count in the dialog and then checks
 * three places: the stored setting, the running download manager, and the label on screen. The
 * second test toggles the other-downloader switch, closes the screen and opens a new one, so the
 * switch state it sees must come from storage.
 */
package com.calnevia.browser.downloadprovider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.settings.CategorySettingsActivity;
import com.calnevia.tools.downloader.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.download.settings.DownloadSettings;
import pure.video.downloader.videodownloader.R;
import testing.Journey;

/**
 * From the main menu's settings hub, the download row opens the download settings, where the
 * user picks how many downloads run at once; the choice is stored and the running engine uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingActivityTest {

    @Test
    public void chosenDownloadCountIsStoredAndApplied() {
        CategorySettingsActivity hub = Journey.openSettings(Journey.start());
        DownloadSettingActivity screen = Journey.tap(hub, hub.downloadSettingsLayout.getId(), DownloadSettingActivity.class).get();

        screen.downloadCountLayout.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 3 is the fourth entry, and the asserts expect 4, so the entries are counts
        // starting at 1.
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        // Idling lets work posted by the click handler finish before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, DownloadSettings.getInstance().getMaxDownloadNum());
        assertEquals(4, DownloadManager.getInstance().getMaxDownloadCount());
        assertEquals("4", screen.downloadCountValue.getText().toString());
    }

    @Test
    public void anotherDownloadAppSwitchShowsTheStoredChoice() {
        CategorySettingsActivity hub = Journey.openSettings(Journey.start());
        DownloadSettingActivity screen = Journey.tap(hub, hub.downloadSettingsLayout.getId(), DownloadSettingActivity.class).get();
        screen.useThirdDownloaderLayout.performClick();
        // Finishing the first screen makes the next tap build a fresh instance, whose switch state
        // has to be read back from storage rather than kept in the view.
        screen.finish();

        screen = Journey.tap(hub, hub.downloadSettingsLayout.getId(), DownloadSettingActivity.class).get();
        assertTrue(screen.useThirdDownloaderSwitch.isChecked());
    }
}
