package app.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calnevia.browser.core.impl.view.ImageSelectDialog;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.webview.PlainWebViewHost;

/**
 * J22: the page's images reach the tab through the PureImageDownloadJs bridge (links that are not
 * http(s) are left out, repeats kept once); in the image sheet the user selects all and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBridgeTest {

    @Test
    public void pageImagesAreSelectedAndQueued() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlainWebViewHost page = new PlainWebViewHost(activity, false);

        new ImageDownloadJs(page).onImagesFound("https://site.example/gallery", "[\"https://img.example/a.png\","
                + "\"data:image/png;base64,AAAA\",\"https://img.example/b.png\",\"https://img.example/a.png\"]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.getImageData().getCount());

        // What the float image button does (KWebPage.showImageSnifferDialog).
        ImageSelectDialog dialog = new ImageSelectDialog(activity, page.getImageData());
        dialog.show();
        dialog.selectAllView.performClick();
        dialog.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> urls = new ArrayList<>();
        for (DownloadInfo info : DownloadManager.getInstance().getDownloadingList()) {
            if (info.getUrl().startsWith("https://img.example/")) {
                urls.add(info.getUrl());
            }
        }
        urls.sort(null);
        assertEquals(List.of("https://img.example/a.png", "https://img.example/b.png"), urls);
    }
}
