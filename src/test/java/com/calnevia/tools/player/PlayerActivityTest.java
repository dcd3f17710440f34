/*
 * Writes a finished download row by hand, opens it from the browser's downloads panel, and follows
 * the started intent into two PlayerActivity instances in turn. The first seeks and is torn down,
 * which stores its position in PlayDatabaseService under the file path. The second gets its
 * prepared callback fired by hand and must then stand at the stored value.
 */
package com.calnevia.tools.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.downloadprovider.downloaded.DownloadItem;
import com.calnevia.browser.downloadprovider.homedownloadview.DownloadView;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.player.database.PlayDatabaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import app.download.settings.DownloadSettings;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/**
 * A tap on a finished video in the downloads panel (opened from the bottom bar) plays it in the
 * built-in player, which keeps where the user stopped and starts there, five seconds back, the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playerResumesWhereItWasLeft() throws Exception {
        FreshApp.start();
        File file = new File(DownloadSettings.getInstance().getDownloadPath(), "clip.mp4");
        file.getParentFile().mkdirs();
        // 4096 zero bytes are enough here: the file has to exist, and its length becomes the row's
        // total.
        Files.write(file.toPath(), new byte[4096]);
        DownloadInfo download = new DownloadInfo();
        download.setUrl("https://cdn.example/clip.mp4");
        download.setFileName(file.getName());
        download.setSavePath(file.getParent() + File.separator);
        // The row is marked a success, so the panel lists it among the finished downloads without
        // any transfer taking place.
        download.setStatus(DownloadStatus.STATUS_SUCCESS);
        download.setTotalBytes(file.length());
        download.setCreateDate(System.currentTimeMillis());
        DownloadManager.getInstance().getDao().insert(download);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.nav_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadView view = browser.mHomeDownloadView.downloadView;
        // The list fills asynchronously, so the loop waits up to 100 × 50 ms = 5 s and runs
        // main-looper tasks between checks.
        for (int i = 0; i < 100 && view.downloadedList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a measure and a 480 × 800 layout the RecyclerView has no children, and
        // findViewHolderForAdapterPosition would return null.
        view.recyclerView.measure(0, 0);
        view.recyclerView.layout(0, 0, 480, 800);
        // The adapter holds items of other kinds too, so only a DownloadItem with a matching file
        // name is clicked.
        for (int i = 0; i < view.adapter.getData().size(); i++) {
            Object item = view.adapter.getData().get(i);
            if (item instanceof DownloadItem && file.getName().equals(((DownloadItem) item).getInfo().getFileName())) {
                view.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The play position is keyed by this file path, so the same string is used for the query.
        String url = file.getPath();

        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // 42000 ms comes back from the database as 37000 ms once the activity is torn down, five
        // seconds earlier.
        first.get().videoView.seekTo(42000);
        first.pause().stop().destroy();
        assertEquals(37000, PlayDatabaseService.getInstance().queryPlayPosition(url));

        PlayerActivity second = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Robolectric's VideoView never prepares by itself, so the test fires the listener the
        // player registered, and that listener must seek to the stored 37000.
        shadowOf(second.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(37000, second.videoView.getCurrentPosition());
        view.release();
    }
}
