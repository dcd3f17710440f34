/*
 * Tests the user script screen reached from the settings hub and the running of stored scripts on
 * finished pages. The helpers open the screen, fill and confirm whichever add or edit dialog is
 * up, pick a long-press menu item on a row by its item id, and read the scripts back from the
 * database. The first test takes one script through a refused add, an add, an edit, a disable and
 * a delete. The second checks that a disabled script and a script for another domain are not
 * evaluated, while an enabled script for the page's domain is.
 */
package com.calnevia.browser.settings.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.db.BrowserDatabaseService;
import com.calnevia.browser.core.db.JavaScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.tab.TabImpl;
import pure.video.downloader.videodownloader.R;
import testing.Journey;

/** The settings hub's JavaScript row opens the user scripts, kept in the database and run on the pages of their domain. */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptActivityTest {

    /**
     * The row id is tapped on the hub itself, without the browsing settings screen in between.
     */
    static JavaScriptActivity open(BrowserActivity browser) {
        return Journey.tap(Journey.openSettings(browser), R.id.setting_javascript_setting_layout, JavaScriptActivity.class).get();
    }

    /** Fills the add or edit dialog that is up and presses its save button; returns the dialog. */
    static Dialog save(String title, String domain, String script) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.jw)).setText(title);
        ((EditText) dialog.findViewById(R.id.jv)).setText(domain);
        ((EditText) dialog.findViewById(R.id.jz)).setText(script);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the caller inspects the
        // dialog or the database.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Long-presses the script's row and picks the menu item with the given id. */
    static void pick(JavaScriptActivity screen, int row, long itemId) {
        // Advances the clock 100 ms so pending work from the previous action runs before the row
        // is read. Note that row is a child index of the RecyclerView, not an adapter position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.recyclerView.getChildAt(row).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = screen.popupMenu.popupWindow.getListView();
        // Looks for the item id in the popup's adapter rather than at a fixed position. If nothing
        // matches, the loop ends and an AssertionError names the id.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItemId(i) == itemId) {
                menu.performItemClick(menu.getChildAt(i), i, itemId);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    static List<JavaScript> stored() {
        return BrowserDatabaseService.getInstance().getAllJavaScript();
    }

    @Test
    public void scriptIsAddedEditedDisabledAndDeleted() {
        JavaScriptActivity screen = open(Journey.start());

        screen.addButton.performClick();
        // An empty title is refused: the dialog stays open, its title field shows an error, and
        // nothing is written.
        Dialog refused = save("", "news.example", "alert(1)");
        assertTrue(refused.isShowing());
        assertNotNull(((EditText) refused.findViewById(R.id.jw)).getError());
        assertTrue(stored().isEmpty());

        // The refused dialog is still the latest one, so this save fills and confirms that same
        // dialog.
        save("Dark", "news.example", "alert(1)");
        JavaScript script = stored().get(0);
        assertEquals("Dark", script.getTitle());
        assertEquals("news.example", script.getDomain());
        assertEquals("alert(1)", script.getValue());
        // A newly added script starts enabled.
        assertTrue(script.getEnable());

        // After R.id.ne the edit dialog is up, and saving it changes the value of the entry at
        // index 0.
        pick(screen, 0, R.id.ne);
        save("Dark", "news.example", "alert(2)");
        assertEquals("alert(2)", stored().get(0).getValue());

        // R.id.nd clears the stored entry's enable flag.
        pick(screen, 0, R.id.nd);
        assertFalse(stored().get(0).getEnable());

        // R.id.nc removes the entry from both the database and the screen's adapter.
        pick(screen, 0, R.id.nc);
        assertTrue(stored().isEmpty());
        assertTrue(screen.adapter.getData().isEmpty());
    }

    @Test
    public void enabledScriptRunsOnPagesOfItsDomainOnly() {
        BrowserActivity browser = Journey.start();
        TabImpl tab = browser.getTabModel().getCurrentTab();
        tab.loadUrlString("https://other.example/");
        WebView page = (WebView) tab.getView();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Calls onPageFinished on the tab's WebViewClient directly, while no scripts are stored
        // yet.
        client.onPageFinished(page, "https://other.example/");

        // Changes made after the injector has read the list reach the next page.
        JavaScriptActivity screen = open(browser);
        screen.addButton.performClick();
        save("On", "on.example", "on()");
        screen.addButton.performClick();
        save("Off", "off.example", "off()");
        // Row 1 holds the second script added, so the one for the off domain is disabled.
        pick(screen, 1, R.id.nd);

        client.onPageFinished(page, "https://off.example/");
        // A disabled script does not run on its own domain, and an enabled script does not run on
        // another host; ran may be null if nothing was evaluated.
        String ran = shadowOf(page).getLastEvaluatedJavascript();
        assertNotEquals("off()", ran);
        assertNotEquals("on()", ran);
        // A subdomain with a path still matches the enabled script's domain.
        client.onPageFinished(page, "https://www.on.example/news");
        assertEquals("on()", shadowOf(page).getLastEvaluatedJavascript());
    }
}
