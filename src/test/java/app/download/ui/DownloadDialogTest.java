/*
 * Drives a file offer from the page's WebView through the download dialog, then checks the queued
 * entry and the review request that follows. confirmOffer does the shared steps: fresh app,
 * browser activity, a tab on a page, a cookie for the file url, the WebView's download listener
 * fired, and a click on the dialog's download button. reviewRequested reads Robolectric's captured
 * log.
 */
package app.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.view.KWebPage;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.DownloadStatus;
import com.calnevia.tools.downloader.db.DownloadInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.download.settings.DownloadSettings;
import app.tab.TabImpl;
import testing.FreshApp;

/**
 * A file the page offers goes through the download dialog into the download queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    /** Starts the browser on a page whose WebView offers a file; the user confirms the dialog. */
    public static Activity confirmOffer() {
        FreshApp.start();
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabImpl tab = activity.getTabModel().getCurrentTab();
        tab.loadUrlString("https://files.example/page");
        KWebPage page = (KWebPage) tab.tabDelegate.getCurrentTab();
        WebView webView = (WebView) page.getProviderWebView();
        // The cookie is stored for the file url before the offer, so the queued entry can carry it
        // as session=1.
        CookieManager.getInstance().setCookie("https://files.example/get?id=3", "session=1");

        // Calling the listener the WebView registered acts as the page offering the file; the
        // dialog takes its name from the content-disposition header.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://files.example/get?id=3", "TestAgent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 2048);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("report.pdf", ((TextView) dialog.findViewById(ViewIds.filename)).getText().toString());
        // the user reads the dialog while the browser's start-up timers run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This click is what queues the file; both tests rely on it having happened.
        dialog.findViewById(ViewIds.download).performClick();
        return activity;
    }

    @Test
    public void confirmingTheDialogQueuesTheFileUnderTheOfferedName() {
        confirmOffer();

        List<DownloadInfo> queued = DownloadManager.getInstance().getDownloadingList();
        // Exactly one entry is expected, so the fresh start must leave the queue empty.
        assertEquals(1, queued.size());
        DownloadInfo info = queued.get(0);
        assertEquals("https://files.example/get?id=3", info.getUrl());
        assertEquals("report.pdf", info.getFileName());
        // The save path must equal the current download setting, while user agent and cookie come
        // from the offer and the cookie store.
        assertEquals(DownloadSettings.getInstance().getDownloadPath(), info.getSavePath());
        assertEquals("TestAgent", info.getUserAgent());
        assertEquals("session=1", info.getCookie());
        assertEquals(DownloadStatus.STATUS_PENDING, info.getStatus());
    }

    /** Half a second after a confirmed download the app asks Play for a review; with no Play Store it fails quietly. */
    @Test
    public void confirmedDownloadAsksPlayForAReviewHalfASecondLater() {
        Activity activity = confirmOffer();
        // Time counts from the click: at 499 ms nothing is logged, and one more millisecond
        // reaches 500, where the request appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(reviewRequested());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(reviewRequested());
        // The failed request must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns true once any message under the PlayCore tag mentions requestInAppReview, and false
     * otherwise, also when that tag logged nothing.
     */
    public static boolean reviewRequested() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            if (item.msg.contains("requestInAppReview")) {
                return true;
            }
        }
        return false;
    }
}
