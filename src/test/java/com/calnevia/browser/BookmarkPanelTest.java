/*
 * Drives the bookmark and history panel through the bottom bar under Robolectric. Data is written
 * to the browser database first and then the panel is opened. The history list is loaded off the
 * main thread, so the tests poll its adapter until it reaches an expected count. Bookmark rows are
 * tapped only after the RecyclerView has been measured and laid out at a fixed 1080 by 1920 size.
 * A recursive search finds panel views by class under the decor view.
 */
package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.browser.bookmark.bookmarkhistory.history.HistoryAdapter;
import com.calnevia.browser.bookmark.bookmarkhistory.history.HistoryItem;
import com.calnevia.browser.bookmark.homebookmarkhistory.BookmarkView;
import com.calnevia.browser.bookmark.homebookmarkhistory.HomeBookmarkView;
import com.calnevia.browser.bookmark.homebookmarkhistory.HistoryView;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.bookmark.ui.BookmarkActions;
import app.tab.TabImpl;
import pure.video.downloader.videodownloader.R;
import testing.FreshApp;
import testing.Journey;

/**
 * The bottom bar's bookmark button shows the stored bookmarks and history under the
 * panel's title, with the edit bar only in edit mode, also a page visited after the panel was
 * first shown; tapping a bookmark opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkPanelTest {

    @Test
    public void panelListsBookmarksAndHistoryAndOpensABookmark() throws Exception {
        BrowserActivity activity = Journey.start();
        Application app = activity.getApplication();
        // The bookmark and the visit are stored before the panel opens, so its first load already
        // includes them.
        BookmarkActions.addBookmark(app, -1, "Example", "https://example.com/", null);
        BrowserDatabaseManager.getInstance().recordVisit("Visited", "https://visited.example/");

        activity.findViewById(R.id.nav_bookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeBookmarkView panel = activity.mHomeBookmarkView;
        assertEquals(activity.getString(R.string.bookmark), ((TextView) panel.findViewById(R.id.title)).getText().toString());
        // Searched by class across the whole window; find returns the first match in depth-first
        // order, or null.
        BookmarkView bookmarkView = find(activity.getWindow().getDecorView(), BookmarkView.class);
        // the edit bar (select all, clear, delete, cancel) shows only in edit mode
        assertEquals(View.GONE, bookmarkView.editLayout.getVisibility());
        panel.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, bookmarkView.editLayout.getVisibility());
        bookmarkView.cancelButton.performClick();
        assertEquals(View.GONE, bookmarkView.editLayout.getVisibility());
        RecyclerView bookmarks = bookmarkView.findViewById(android.R.id.list);
        RecyclerView history = find(activity.getWindow().getDecorView(), HistoryView.class)
                .findViewById(android.R.id.list);
        // The "today" section, opened, with the visited page under it, then the older sections.
        awaitItems(history, 4);
        // Exactly the one bookmark added above; the adapter's count is read without any layout.
        assertEquals(1, bookmarks.getAdapter().getItemCount());

        // Back to the page, the tab visits another one, and the History tab lists it first.
        activity.findViewById(R.id.nav_multitabs).performClick();
        // A full second of looper time lets the posted work of switching back to the page run
        // before the tab loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TabImpl tab = activity.getTabModel().getCurrentTab();
        tab.loadUrlString("https://later.example/");
        WebView page = (WebView) tab.getView();
        // The tab's clients receive a title and then a finished load, after which the later page
        // shows in history.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Later");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://later.example/");
        activity.findViewById(R.id.nav_bookmark).performClick();
        // Five rows now: the new visit adds one row under the today section.
        awaitItems(history, 5);
        // Position 1, right under the today header at 0, holds the newest visit.
        assertEquals("https://later.example/", ((HistoryItem) ((HistoryAdapter) history.getAdapter()).getItem(1)).url);

        // A RecyclerView creates view holders only after it is measured and laid out; a 1080×1920
        // box is large enough for the first row to get one.
        bookmarks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bookmarks.layout(0, 0, 1080, 1920);
        bookmarks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the bookmark starts an activity whose intent data is the bookmark's address.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Uri.parse("https://example.com/"), opened.getData());
    }

    @Test
    public void backOnThePageAfterLeavingThePanelInAFolderReachesThePage() {
        BrowserActivity activity = Journey.start();
        long now = System.currentTimeMillis();
        // Stored straight into the database through the full constructor; the test treats this row
        // as a folder.
        BrowserDatabaseManager.getInstance().insertBookmark(new Bookmark(null, "News", "", 1, now, now, true, null,
                0L, null, 1, 0, "", "", 0));
        activity.findViewById(R.id.nav_bookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bookmarks = find(activity.getWindow().getDecorView(), BookmarkView.class)
                .findViewById(android.R.id.list);
        bookmarks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bookmarks.layout(0, 0, 1080, 1920);
        // Tapping the first row enters the folder, so the panel is left while it is inside it.
        bookmarks.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Back to the page, whose back press then reaches the exit sheet.
        activity.findViewById(R.id.nav_multitabs).performClick();
        // Two seconds of looper time let the switch back to the page settle before the back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Dispatched through the back dispatcher as the system would; the press must reach the
        // exit sheet rather than stop in the panel's folder.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A closed browser's History tab is let go: clearing history later reloads it no more. */
    @Test
    public void historyListOfAClosedBrowserIsNoLongerReloaded() throws Exception {
        FreshApp.start();
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        BrowserActivity activity = controller.get();
        // A single visit gives four history rows, the same count as in the first test.
        BrowserDatabaseManager.getInstance().recordVisit("Visited", "https://visited.example/");
        activity.findViewById(R.id.nav_bookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = find(activity.getWindow().getDecorView(), HistoryView.class)
                .findViewById(android.R.id.list);
        awaitItems(history, 4);

        // Taking the activity through its whole lifecycle to destroy must release its history list
        // before history is cleared.
        controller.pause().stop().destroy();
        BrowserDatabaseManager.getInstance().deleteHistory();
        // 25 rounds of idling with 20 ms sleeps give the pool thread and the main thread about
        // half a second to deliver any reload.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Still four rows: the released list is not refreshed, even though the database is now
        // empty.
        assertEquals(4, history.getAdapter().getItemCount());
    }

    /** The list is loaded on a pool thread and handed to the main thread. */
    private static void awaitItems(RecyclerView list, int count) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds, idling the main looper each time so that a
        // result posted by the pool thread can reach the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with the last count seen if the list never reached the expected size.
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its children in order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
