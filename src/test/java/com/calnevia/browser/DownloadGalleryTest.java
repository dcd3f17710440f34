/*
 * Checks that, with gallery sync on, a queue-out broadcast for a finished download makes the
 * browser activity insert exactly one row into the shared images collection. The test writes a
 * file into the download folder and stores a success record for it through the download manager's
 * DAO. It then starts the browser activity and sends the broadcast carrying the record's id.
 * Finally it drains the main looper and reads the inserts that Robolectric's content resolver
 * recorded.
 */
package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadRequestBuilder;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import app.download.settings.DownloadSettings;
import downloader.res.DownloadIntents;

/**
 * When a download leaves the queue finished and "sync to gallery" is on, the browser copies
 * the picture into the shared Pictures collection.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadGalleryTest {

    @Test
    public void finishedPictureIsCopiedToTheGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gallery sync is switched on before the record exists and before the broadcast, so the
        // handling of that broadcast sees it enabled.
        DownloadSettings.getInstance().setSyncToGallery(true);
        String dir = DownloadSettings.getInstance().getDownloadPath();
        // The record built below names this file and this folder, so the file and the record point
        // at the same path.
        Files.write(new File(dir, "cat.png").toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        DownloadInfo info = new DownloadRequestBuilder().setUrl("https://img.example/cat.png")
                .setFileName("cat.png").setSavePath(dir).build();
        info.setStatus(DownloadStatus.STATUS_SUCCESS);
        // The id returned by the insert is what the broadcast carries, narrowed to int under the
        // extra key "id".
        long id = DownloadManager.getInstance().getDao().insert(info);

        // The activity is set up before the broadcast is sent, and it is destroyed only after the
        // looper has drained.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, BrowserActivity.class)).setup();
        // setPackage limits delivery of the broadcast to this app.
        app.sendBroadcast(new Intent(DownloadIntents.getQueueOutAction(app))
                .setPackage(app.getPackageName()).putExtra("id", (int) id));
        // Idling the main looper runs the pending broadcast delivery and any work it posted there.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // A count of exactly one also rules out extra inserts made between activity setup and
        // teardown.
        assertEquals(1, resolver.getInsertStatements().size());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("cat.png", values.getAsString("_display_name"));
        // For a file named cat.png the row must carry the file name as its display name and
        // image/png as its MIME type.
        assertEquals("image/png", values.getAsString("mime_type"));
    }
}
