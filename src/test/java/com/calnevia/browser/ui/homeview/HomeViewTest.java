/*
 * Exercises the speed-dial tiles on the home page of a freshly started browser. It covers the
 * bundled tiles and the add tile, opening a tile's site, and deleting, editing and reordering
 * tiles, each checked against the adapter and the stored website list. showHome runs before each
 * test and caches the browser, its home view and the tile RecyclerView. storedTitles reads titles
 * back from the repository. tap clicks a tile or a view inside it, then advances the main looper.
 */
package com.calnevia.browser.ui.homeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.database.Website;
import com.calnevia.browser.ui.homeview.website.WebsiteAdapter;
import com.calnevia.browser.ui.homeview.website.WebsiteEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.di.ServiceLocator;
import pure.video.downloader.videodownloader.R;
import testing.Journey;
import ui.website.listeners.WebsiteDragCallback;

/** The home page shows the speed-dial tiles; a tile opens its site, and can be edited or deleted. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewTest {
    /**
     * Set anew by showHome before each test; activity is the same object as browser, typed as
     * Activity.
     */
    BrowserActivity browser;
    Activity activity;
    HomeView home;
    RecyclerView tiles;

    @Before
    public void showHome() {
        // a fresh install's browser shows the home page in its first tab
        browser = Journey.start();
        activity = browser;
        home = (HomeView) browser.homeController.homeView;
        // The tile list is the view with id android.R.id.list inside the home view's website view.
        tiles = home.websiteView.findViewById(android.R.id.list);
    }

    List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        // Titles keep the order loadAll returns, and the drag test reads that order.
        for (Website website : ServiceLocator.getInstance().getAdRepository().loadAll()) {
            titles.add(website.getTitle());
        }
        return titles;
    }

    void tap(int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the tile must be laid out. A viewId of 0 clicks the tile itself; any other id clicks
        // that child.
        RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
        // Advancing 100 ms lets delayed work started by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void firstRunShowsTheBundledTilesAndTheAddTile() {
        // The adapter count includes the add tile as well as the bundled tiles.
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertEquals("Google", storedTitles().get(0));
    }

    @Test
    public void tappingATileOpensItsSite() {
        // Outside edit mode, tapping the tile at position 1 loads its site, and Journey.deliver
        // returns the address to compare.
        tap(1, 0);
        assertEquals("https://m.youtube.com", Journey.deliver(browser));
    }

    @Test
    public void inEditModeATileIsDeletedFromTheStore() {
        // Edit mode is switched on directly, and the clock is advanced before the tile's delete
        // button is tapped.
        home.setEditMode(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(1, R.id.delete);
        // Deleting tile 1 removes its title from the store and one item from the adapter, leaving
        // 7.
        assertFalse(storedTitles().contains("YouTube"));
        assertEquals(7, tiles.getAdapter().getItemCount());
    }

    @Test
    public void inEditModeATileIsEditedAndSaved() {
        home.setEditMode(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // In edit mode, tapping a tile starts the website editor instead of opening the site.
        tap(0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebsiteEditActivity.class.getName(), edit.getComponent().getClassName());

        // The editor is built from the captured intent; renaming the tile and pressing done stores
        // the new title and finishes the editor.
        WebsiteEditActivity editor = Robolectric.buildActivity(WebsiteEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edittext_name)).setText("Search");
        editor.findViewById(R.id.done).performClick();

        assertTrue(editor.isFinishing());
        assertTrue(storedTitles().contains("Search"));
        // The old title is gone, so the edit changed the entry rather than adding a second one.
        assertFalse(storedTitles().contains("Google"));
    }

    @Test
    public void draggingATileStartsEditModeAndStoresTheNewOrder() {
        WebsiteAdapter adapter = (WebsiteAdapter) tiles.getAdapter();
        // the steps ItemTouchHelper takes for a long-press drag of tile 0 onto tile 1
        WebsiteDragCallback drag = new WebsiteDragCallback(adapter);
        RecyclerView.ViewHolder first = tiles.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = tiles.findViewHolderForAdapterPosition(1);
        // Selecting a tile for dragging switches the home view into edit mode.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(home.isEditing());
        assertTrue(drag.onMove(tiles, first, second));
        // onMoved reports the move from position 0 to 1, and clearView ends the drag, after which
        // the new order is stored.
        drag.onMoved(tiles, first, 0, second, 1, 0, 0);
        drag.clearView(tiles, first);

        List<String> titles = storedTitles();
        assertEquals("YouTube", titles.get(0));
        assertEquals("Google", titles.get(1));
    }
}
