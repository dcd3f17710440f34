/*
 * Tests the browser database through its singleton manager. Quick-add must not duplicate a
 * bookmark when tapped twice. Deleting a folder removes the bookmarks inside it. History visits to
 * one URL collapse into one row with a counter, and they stay separate from bookmarks. Before each
 * test the static instance is cleared and the manager is set up again against the current
 * application, so no state carries over between tests.
 */
package com.calnevia.browser.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.calnevia.browser.bookmark.addbookmark.QuickAddBookmarkView;
import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bookmark.ui.BookmarkActions;

/**
 * Bookmarks, folders and history as the app stores them in the browser database.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkHistoryTest {

    /**
     * Runs before every test, so each test gets a manager initialised against that test's own
     * application.
     */
    @Before
    public void openThisTestsDatabase() {
        // The manager is a process-wide singleton; each test has its own files folder.
        BrowserDatabaseManager.instance = null;
        BrowserDatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void quickAddStoresThePageOnceInTheRootFolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickAddBookmarkView view = new QuickAddBookmarkView(activity);
        view.setBookmarkData("Example", "https://example.com/", null);
        view.bookmarkLayout.performClick();
        // The second click on the same page must not add a second row; the assertions below expect
        // one root entry.
        view.bookmarkLayout.performClick();

        BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
        // Folder id 0 is treated here as the root folder.
        List<Bookmark> root = db.loadBookmarksInFolder(0);
        assertEquals(1, root.size());
        assertEquals("Example", root.get(0).getTitle());
        assertTrue(db.isBookmarked("https://example.com/"));
    }

    @Test
    public void deletingAFolderDeletesTheBookmarksInIt() {
        BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
        long now = System.currentTimeMillis();
        // The id returned for this row is used as the folder id below; the test then expects it to
        // be the only folder.
        long folderId = db.insertBookmark(new Bookmark(null, "News", "", 1, now, now, true, null,
                0L, null, 1, 0, "", "", 0));
        BookmarkActions.addBookmarkToFolder(Robolectric.buildActivity(Activity.class).setup().get(),
                -1, "Paper", "https://news.example/", null, folderId);
        // The bookmark must be found in the new folder by its URL.
        assertTrue(db.isBookmarkedInFolder("https://news.example/", folderId));
        assertEquals(1, db.loadBookmarkFolders().size());

        // Removing the folder row is expected to take its bookmark with it, so the URL is no
        // longer bookmarked anywhere and no folders remain.
        db.removeBookmark(db.getBookmark(folderId));
        assertFalse(db.isBookmarked("https://news.example/"));
        assertTrue(db.loadBookmarkFolders().isEmpty());
    }

    @Test
    public void visitsCountUpAndClearingHistoryKeepsBookmarks() {
        BrowserDatabaseManager db = BrowserDatabaseManager.getInstance();
        db.recordVisit("Page", "https://page.example/");
        // Two visits to the same URL must give one history row with a visit count of 2, not two
        // rows.
        db.recordVisit("Page", "https://page.example/");
        BookmarkActions.addBookmark(Robolectric.buildActivity(Activity.class).setup().get(),
                -1, "Kept", "https://kept.example/", null);

        List<Bookmark> history = db.loadHistory();
        assertEquals(1, history.size());
        assertEquals(2, (int) history.get(0).getVisits());
        // A visited page that was never bookmarked must not count as bookmarked.
        assertFalse(db.isBookmarked("https://page.example/"));

        // Clearing history must empty the history list but leave the bookmark made above in place.
        db.deleteHistory();
        assertTrue(db.loadHistory().isEmpty());
        assertTrue(db.isBookmarked("https://kept.example/"));
    }
}
