package app.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.download.settings.DownloadSettings;

/**
 * A file the page offers goes through the download dialog into the download queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    public static DownloadDialog confirmOffer(Activity activity) {
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.show("https://files.example/get?id=3", "TestAgent", "session=1",
                "attachment; filename=\"report.pdf\"", "application/pdf", 2048,
                "https://files.example/page", "https://files.example/page", null);
        assertEquals("report.pdf", dialog.fileNameInput.getText().toString());
        dialog.downloadButton.performClick();
        return dialog;
    }

    @Test
    public void confirmingTheDialogQueuesTheFileUnderTheOfferedName() {
        confirmOffer(Robolectric.buildActivity(Activity.class).setup().get());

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

    /** J53: half a second after a confirmed download the app asks Play for a review; with no Play Store it fails quietly. */
    @Test
    public void confirmedDownloadAsksPlayForAReviewHalfASecondLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        confirmOffer(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(reviewRequested());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(reviewRequested());
        assertFalse(activity.isFinishing());
    }

    public static boolean reviewRequested() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            if (item.msg.contains("requestInAppReview")) {
                return true;
            }
        }
        return false;
    }
}
