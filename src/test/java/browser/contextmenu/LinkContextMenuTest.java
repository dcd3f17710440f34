/*
 * Checks the link context menu from long press to clipboard. A shadow WebView answers the href
 * request with the hit-test extra. The test sets a link hit, fires the page's long-click listener,
 * and then reads the alert dialog's rows by title. It asserts that no row is the save-image item,
 * taps the copy-link row and reads the clipboard.
 */
package browser.contextmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.view.KWebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.tab.TabImpl;
import app.util2.ClipboardUtils;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/**
 * Long-pressing a link opens the link menu (the image rows stay hidden) and "copy link
 * address" puts the link on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LinkContextMenuTest.FocusNodeWebView.class)
public class LinkContextMenuTest {

    /** Answers requestFocusNodeHref as the WebView engine does: with the pressed node's url. */
    @Implements(WebView.class)
    public static class FocusNodeWebView extends ShadowWebView {
        @Implementation
        protected void requestFocusNodeHref(Message message) {
            // Puts the hit-test extra under the "url" key and sends the message, so its handler
            // receives it on the next run of the main looper.
            message.getData().putString("url", getHitTestResult().getExtra());
            message.sendToTarget();
        }
    }

    @Test
    public void linkMenuCopiesTheLinkAddress() {
        FreshApp.start();
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity activity = controller.get();
        TabImpl tab = activity.getTabModel().getCurrentTab();
        tab.loadUrlString("https://site.example/");
        // The WebView behind the tab's current page is the one whose long-click listener and hit
        // test the activity reads.
        KWebPage page = (KWebPage) tab.tabDelegate.getCurrentTab();
        WebView webView = (WebView) page.getProviderWebView();

        // the user long-presses a link (hit type 7) on the page
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(7, "https://site.example/next"));
        // Invokes the long-click listener the page registered; the idle after it lets the posted
        // href reply and the dialog come through.
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        String copy = activity.getString(R.string.contextmenu_copy_link_address);
        String saveImage = activity.getString(R.string.contextmenu_save_image);
        // Stays -1 if no row matches; the loop also checks every row against the save-image title,
        // which must not appear for a plain link.
        int row = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            String title = rows.getAdapter().getItem(i).toString();
            if (copy.equals(title)) row = i;
            assertFalse(saveImage.equals(title));
        }
        // performItemClick with the row as both position and id fires the dialog's item listener
        // without needing a row view.
        rows.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();

        // The clipboard must hold the pressed link's address, not the page's own address.
        assertEquals("https://site.example/next", ClipboardUtils.readClipboard(activity));
        // Destroyed here at the end because this class has no teardown method.
        controller.destroy();
    }
}
