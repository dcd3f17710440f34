package app.download.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.settings.DownloadSettings;

/**
 * A file the page offers goes through the download dialog into the download queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    @Test
    public void confirmingTheDialogQueuesTheFileUnderTheOfferedName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.show("https://files.example/get?id=3", "TestAgent", "session=1",
                "attachment; filename=\"report.pdf\"", "application/pdf", 2048,
                "https://files.example/page", "https://files.example/page", null);
        assertEquals("report.pdf", dialog.fileNameInput.getText().toString());
        dialog.downloadButton.performClick();

        List<DownloadInfo> queued = DownloadManager.getInstance().getDownloadingList();
        assertEquals(1, queued.size());
        DownloadInfo info = queued.get(0);
        assertEquals("https://files.example/get?id=3", info.getUrl());
        assertEquals("report.pdf", info.getFileName());
        assertEquals(DownloadSettings.getInstance().getDownloadPath(), info.getSavePath());
        assertEquals("TestAgent", info.getUserAgent());
        assertEquals("session=1", info.getCookie());
        assertEquals(DownloadStatus.STATUS_PENDING, info.getStatus());
    }
}
