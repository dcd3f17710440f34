/*
 * Drives the browser's main menu the way a user would, under Robolectric. Each test starts a fresh
 * app and activity on one page. It then opens the popup from the toolbar's menu button and taps a
 * row, found by its title string or, for bookmarks, by a button in the popup's first row. The main
 * looper is advanced after each tap, so posted click handlers and the popup's dismissal run before
 * the assertions check the clipboard, started intents, the WebView's settings or the stored
 * bookmarks.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.ui.findinpage.FindToolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.di.ServiceLocator;
import app.tab.TabImpl;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/** The toolbar's menu button opens the main menu, and its items act on the current tab. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    ActivityController<BrowserActivity> controller;
    BrowserActivity activity;

    @Before
    public void startBrowserOnAPage() {
        FreshApp.start();
        controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        // Running the work the activity posted while it was created makes sure the current tab
        // exists before a page is loaded into it.
        shadowOf(Looper.getMainLooper()).idle();
        // Every test acts on this address, and the copy, share and bookmark assertions compare
        // against exactly this string.
        activity.getTabModel().getCurrentTab().loadUrlString("https://a.example/page");
    }

    @After
    public void close() {
        controller.destroy();
    }

    /** Opens the menu from the toolbar and taps the row titled with the given string. */
    void pick(int titleRes) {
        activity.findViewById(R.id.menu_button).performClick();
        // The popup appears only after posted work runs, so the looper is advanced 100 ms before
        // the handler is asked whether it is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.mAppMenuHandler.isShowing());
        // Rows are matched through the adapter's MenuItem titles rather than through views,
        // because a ListView only creates child views for the rows in its visible window.
        ListView list = activity.mAppMenuHandler.popup.getListView();
        String title = activity.getString(titleRes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // contentEquals compares the string with the item's CharSequence title whatever
            // concrete type that title has.
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                // scrolls the row into the popup, as a user would
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Child views are indexed from the first visible row: if setSelection(12) leaves
                // position 10 first on screen, row 12 is child 2.
                list.getChildAt(i - list.getFirstVisiblePosition()).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // A handled tap closes the popup, so a row that leaves it open fails here.
                assertFalse(activity.mAppMenuHandler.isShowing());
                return;
            }
        }
        // Reached only when no row carries the title, for example a string resource that the menu
        // does not contain.
        throw new AssertionError("no menu row " + title);
    }

    @Test
    public void findInPageOpensTheFindBarOnTheCurrentTab() {
        pick(R.string.menu_find_in_page);
        FindToolbar findToolbar = activity.findViewById(R.id.find_toolbar);
        assertEquals(View.VISIBLE, findToolbar.getVisibility());
        assertTrue(findToolbar.active);
        // the page reports its matches: the bar counts them from one
        findToolbar.findResultListener.onFindResultReceived(0, 3, true);
        // Match index 0 of 3 is shown as "1/3": the zero-based active index plus one, over the
        // total.
        assertEquals("1/3", findToolbar.findStatusText.getText().toString());
        // Closing hides the bar completely (GONE, not INVISIBLE).
        findToolbar.closeButton.performClick();
        assertEquals(View.GONE, findToolbar.getVisibility());
    }

    @Test
    public void copyLinkPutsThePageAddressOnTheClipboard() {
        pick(R.string.menu_copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.example/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsThePageAddress() {
        pick(R.string.menu_share);
        // Share starts a chooser, and the real send intent travels inside it as EXTRA_INTENT, so
        // it is unwrapped before its text is checked.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The check uses contains rather than equals, so the shared text may carry more than the
        // address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://a.example/page"));
    }

    @Test
    public void desktopSiteSwitchesThePagesUserAgentAndBack() {
        TabImpl tab = activity.getTabModel().getCurrentTab();
        // The user agent is read from the provider WebView behind the tab's delegate, whose
        // settings the desktop-site row changes.
        WebView webView = (WebView) tab.tabDelegate.getCurrentTab().getProviderWebView();
        String mobile = webView.getSettings().getUserAgentString();
        // The test relies on the array order: entry 3 of the user-agent array is the value the
        // desktop-site switch sets.
        String[] agents = activity.getResources().getStringArray(R.array.ua_value_array);
        pick(R.string.menu_desktop_site);
        assertEquals(agents[3], webView.getSettings().getUserAgentString());
        // Picking the same row a second time switches back, which restores the agent read before
        // the first pick.
        pick(R.string.menu_desktop_site);
        assertEquals(mobile, webView.getSettings().getUserAgentString());
    }

    /** Opens the add-bookmark panel from the menu's button row and taps one of its rows. */
    void addPageTo(int panelRowId) {
        activity.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the first row holds backward, forward, add bookmark and reload
        activity.mAppMenuHandler.popup.getListView().getChildAt(0).findViewById(R.id.button_three).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The add-to panel is a dialog, so its row is found by id on the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(panelRowId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void addBookmarkStoresThePageAndAddsASpeedDialTile() {
        addPageTo(R.id.bookmark_addto_bookmark_layout);
        assertTrue(BrowserDatabaseManager.getInstance().isBookmarked("https://a.example/page"));

        // The same panel writes to two stores: the bookmark row goes to the browser database, the
        // speed-dial row to the repository reached through the service locator.
        addPageTo(R.id.bookmark_addto_speeddial_layout);
        assertTrue(ServiceLocator.getInstance().getAdRepository().hasUrl("https://a.example/page"));
    }
}
