/*
 * Exercises page actions from the main menu, and the results other apps return to the browser
 * activity, under Robolectric. A WebView shadow answers print requests itself. Saving as PDF
 * therefore runs the layout and write callbacks at once and writes a few bytes, after which the
 * test finds the finished download entry. Translate is checked through the script or URL the
 * page's WebView last received. Scan and voice results are fed straight into onActivityResult with
 * their request codes.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.view.MenuItem;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.speech.RecognizerIntent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/** Desktop site, translate and save as PDF from the main menu, and the scan and voice results coming back to the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageActionsTest.PrintingWebView.class)
public class PageActionsTest {

    /** The device's print engine: every page prints as a minimal one-page PDF. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        /**
         * Replaces createPrintDocumentAdapter on every WebView in these tests, and the adapter it
         * returns answers layout and write inside the same call instead of later.
         */
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                    // Reports a single page and passes true for "content changed", so the print
                    // pipeline goes on to ask for a write.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
                    try {
                        // Writes into whatever file the caller opened as the destination; the save
                        // test later checks only that this file is not empty.
                        new FileOutputStream(destination.getFileDescriptor()).write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
                        // Echoes the requested page ranges back as written, which completes the
                        // write.
                        callback.onWriteFinished(pages);
                    } catch (Exception e) {
                        // Any I/O error is reported through the callback as a failure message
                        // rather than thrown.
                        callback.onWriteFailed(e.toString());
                    }
                }
            };
        }
    }

    ActivityController<BrowserActivity> controller;
    BrowserActivity activity;

    @Before
    public void startBrowserOnAPage() {
        FreshApp.start();
        controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getTabModel().getCurrentTab().loadUrlString("https://a.example/page");
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Same as the main-menu helper without the check that the popup is showing: it opens the menu,
     * finds the row by its MenuItem title, scrolls it into view, taps the child at its offset from
     * the first visible row, and fails if no row matches.
     */
    void pick(int titleRes) {
        activity.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = activity.mAppMenuHandler.popup.getListView();
        String title = activity.getString(titleRes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                // scrolls the row into the popup, as a user would
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                list.getChildAt(i - list.getFirstVisiblePosition()).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                assertFalse(activity.mAppMenuHandler.isShowing());
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    WebView pageView() {
        // The tab's view is the WebView whose shadow records evaluated scripts and loaded URLs.
        return (WebView) activity.getTabModel().getCurrentTab().getView();
    }

    @Test
    public void savePdfWritesTheFileAndListsItInDownloads() {
        pick(R.string.menu_save_pdf);
        DownloadInfo saved = null;
        // Scans every completed download and keeps the last one whose name ends in .pdf, so other
        // entries in the list do not matter.
        for (DownloadInfo info : DownloadManager.getInstance().getDao().loadCompletedDownload()) {
            if (info.getFileName().endsWith(".pdf")) {
                saved = info;
            }
        }
        assertEquals("https://a.example/page", saved.getUrl());
        // File.length() returns 0 for a missing file, so a positive length proves the file was
        // both created and written.
        assertTrue(new File(saved.getSavePath(), saved.getFileName()).length() > 0);
    }

    @Test
    public void translateRunsTheTranslateScriptInThePage() {
        pick(R.string.menu_translate);
        ShadowWebView page = shadowOf(pageView());
        // Falls back to the last loaded URL when no script was evaluated, so the test holds
        // whichever of the two ways the action uses; the failure message shows what was seen.
        String ran = page.getLastEvaluatedJavascript() != null ? page.getLastEvaluatedJavascript() : page.getLastLoadedUrl();
        assertTrue(ran, ran.contains("translate.google.com/translate_a/element.js"));
    }

    @Test
    public void scannedAddressLoadsInTheTab() {
        Intent result = new Intent().putExtra("SCAN_RESULT", "https://b.example/scanned");
        // The result goes in with the request code and the SCAN_RESULT extra the activity reads;
        // an address-like result is loaded as it is.
        activity.onActivityResult(49374, Activity.RESULT_OK, result);
        assertEquals("https://b.example/scanned", activity.getTabModel().getCurrentTab().getUrl());
    }

    @Test
    public void scannedTextIsSearchedWithTheChosenEngine() {
        // The ampersand and the spaces test the encoding: "salt & pepper" must become
        // salt+%26+pepper, or the ampersand would split the query.
        Intent result = new Intent().putExtra("SCAN_RESULT", "salt & pepper");
        activity.onActivityResult(49374, Activity.RESULT_OK, result);
        // the default engine's results page for the whole text, not the text as an address
        assertEquals("https://www.google.com/search?q=salt+%26+pepper", activity.getTabModel().getCurrentTab().getUrl());
    }

    @Test
    public void spokenWordsFillTheSearchBox() {
        // Opening the search box first gives the spoken result a field to land in; onSearch is
        // given a null view here.
        activity.onSearch(null);
        // Recognizer results arrive as a string list; with a single entry, whichever result the
        // activity takes is this one.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("cat videos")));
        activity.onActivityResult(16, Activity.RESULT_OK, result);
        EditText box = activity.findViewById(R.id.edittext);
        assertEquals("cat videos", box.getText().toString());
    }
}
