/*
 * Seeds the device media store with one video, then walks the real screens: browser, downloads
 * panel, file manager tab, video tile. Robolectric records each activity start instead of running
 * it, so the list screen is built by hand from the intent the tile tap recorded. The test then
 * checks the one listed row and the intent that tapping the row starts.
 */
package com.calnevia.browser.downloadprovider.homedownloadview.filemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.downloadprovider.homedownloadview.HomeDownloadView;
import com.calnevia.tools.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.ui.ViewIds;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/** The video tile on the downloads panel's file manager tab (opened from the bottom bar) lists the device's videos, and a tap plays one in the built-in player. */
@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    @Test
    public void videoTileListsTheDevicesVideoAndATapPlaysItInThePlayer() {
        Application app = FreshApp.start();
        // Granted before any screen is built, so the listing can read the video inserted below.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ContentValues video = new ContentValues();
        video.put("_display_name", "trip.mp4");
        video.put("title", "trip");
        video.put("mime_type", "video/mp4");
        // The returned content URI is kept, because the play intent's data must equal it exactly
        // at the end.
        Uri stored = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Idling runs the work posted to the main looper during setup, so the bottom bar can take
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.nav_download).performClick();
        HomeDownloadView panel = browser.mHomeDownloadView;
        // Tab index 1 is the file manager tab. Idling afterwards lets its content view attach
        // before the tile is clicked.
        panel.tabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.fileManagerView.videoLayout.performClick();
        // This pops the tile's start from the recorded queue. The list activity is built from that
        // same intent, so it receives whatever extras the tile put on it.
        Intent start = shadowOf(app).getNextStartedActivity();
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.adapter.getData().size());
        // RecyclerView creates row views only during layout, so without measure and layout
        // getChildAt(0) would find no row; 480 by 800 is room enough for the first row.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 480, 800);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("trip.mp4", ((TextView) row.findViewById(ViewIds.title)).getText().toString());
        row.performClick();

        // The list's own start was already popped, so the next recorded start is the row tap's.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(stored, open.getData());
        assertEquals("video/mp4", open.getType());
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
    }
}
