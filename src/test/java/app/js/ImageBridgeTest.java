/*
 * Loads a gallery page in a fresh browser tab and calls the PureImageDownloadJs interface
 * registered on its WebView directly, then works the float-button UI. One test selects and
 * downloads the found images and checks the queue. The other drags the float buttons up 100 px and
 * checks that a later image report, which shows the count view, leaves them there. galleryPage
 * stores the controller so each test can destroy the activity at its end.
 */
package app.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.view.KWebPage;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.res.ContextMenuIds;
import app.tab.TabImpl;
import testing.FreshApp;

/**
 * The page's images reach the tab through its PureImageDownloadJs bridge (links that are not
 * http(s) are left out, repeats kept once); the float image button opens the image sheet, where the
 * user selects all and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBridgeTest {

    ActivityController<BrowserActivity> controller;

    /** Starts the app as a launcher tap does and loads a gallery page in its tab. */
    KWebPage galleryPage() {
        FreshApp.start();
        controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Idling runs the start-up work posted during setup before the current tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        TabImpl tab = controller.get().getTabModel().getCurrentTab();
        tab.loadUrlString("https://site.example/gallery");
        return (KWebPage) tab.tabDelegate.getCurrentTab();
    }

    @Test
    public void pageImagesAreSelectedAndQueued() {
        KWebPage page = galleryPage();
        WebView webView = (WebView) page.getProviderWebView();

        ((ImageDownloadJs) shadowOf(webView).getJavascriptInterface("PureImageDownloadJs")).onImagesFound(
                "https://site.example/gallery", "[\"https://img.example/a.png\","
                + "\"data:image/png;base64,AAAA\",\"https://img.example/b.png\",\"https://img.example/a.png\"]");
        // Of the four entries the data: url is left out and the repeated a.png is kept once,
        // leaving 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.getImageData().getCount());

        page.floatButton.imageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Select all followed by download queues every image in the sheet.
        sheet.findViewById(ContextMenuIds.checked_all).performClick();
        sheet.findViewById(ContextMenuIds.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The queue may hold other entries, so only img.example urls are kept, and sorting makes
        // the check independent of queue order.
        List<String> urls = new ArrayList<>();
        for (DownloadInfo info : DownloadManager.getInstance().getDownloadingList()) {
            if (info.getUrl().startsWith("https://img.example/")) {
                urls.add(info.getUrl());
            }
        }
        urls.sort(null);
        assertEquals(List.of("https://img.example/a.png", "https://img.example/b.png"), urls);
        controller.destroy();
    }

    /** The float buttons, dragged up, stay there when found images show the image count. */
    @Test
    public void draggedFloatButtonsStayWhenImagesAreFound() {
        KWebPage page = galleryPage();
        // The extra idle comes before getBottom is read, so the starting position reflects any
        // posted work.
        shadowOf(Looper.getMainLooper()).idle();
        View button = page.floatButton;
        int bottom = button.getBottom();

        View video = page.floatButton.videoButton;
        // The touch point is the centre of the video button, so the gesture starts on a child of
        // the float buttons.
        int x = video.getLeft() + video.getWidth() / 2;
        int y = video.getTop() + video.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // Down, two moves 100 px up and up all use the same coordinates, so the drag is exactly
        // 100 px: a bottom of 1500 would become 1400.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y - 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bottom - 100, button.getBottom());

        ((ImageDownloadJs) shadowOf((WebView) page.getProviderWebView()).getJavascriptInterface("PureImageDownloadJs"))
                .onImagesFound("https://site.example/gallery", "[\"https://img.example/a.png\"]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.floatButton.imageCountView.getVisibility());
        // The count view now shows, yet the buttons keep the dragged position instead of returning
        // to their start.
        assertEquals(bottom - 100, button.getBottom());
        controller.destroy();
    }
}
