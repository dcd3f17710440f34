package com.calnevia.browser.downloadprovider.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.settings.CategorySettingsActivity;
import com.calnevia.tools.downloader.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.download.settings.DownloadSettings;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/**
 * J32: from the main menu's settings hub, the download row opens the download settings, where the
 * user picks how many downloads run at once; the choice is stored and the running engine uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingActivityTest {

    @Test
    public void chosenDownloadCountIsStoredAndApplied() {
        FreshApp.start();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView menu = browser.mAppMenuHandler.popup.getListView();
        String title = browser.getString(R.string.settings);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                menu.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                menu.getChildAt(i - menu.getFirstVisiblePosition()).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent hubIntent = shadowOf(browser).getNextStartedActivity();
        CategorySettingsActivity hub = Robolectric.buildActivity(CategorySettingsActivity.class, hubIntent).setup().get();
        hub.downloadSettingsLayout.performClick();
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
