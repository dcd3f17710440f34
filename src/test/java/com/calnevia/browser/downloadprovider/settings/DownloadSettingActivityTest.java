package com.calnevia.browser.downloadprovider.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.tools.downloader.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.download.settings.DownloadSettings;
import app.download3.DownloadHelper;

/**
 * J32: from the settings hub's download row, the user picks how many downloads run at once; the
 * choice is stored and the running engine uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingActivityTest {

    @Test
    public void chosenDownloadCountIsStoredAndApplied() {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadHelper.openDownloadSettings(hub);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        DownloadSettingActivity screen = Robolectric.buildActivity(DownloadSettingActivity.class, intent).setup().get();

        screen.downloadCountLayout.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, DownloadSettings.getInstance().getMaxDownloadNum());
        assertEquals(4, DownloadManager.getInstance().getMaxDownloadCount());
        assertEquals("4", screen.downloadCountValue.getText().toString());
    }
}
