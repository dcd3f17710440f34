/*
 * Two tests reach ad-block screens by chains of Journey.tap, starting from the settings hub. The
 * first confirms a domain is not spared, adds it through the dialog the done button opens, and
 * then checks both the list and the engine. The second stores two marks before opening the
 * marked-ads screen, deletes the first row, and checks the database and the adapter. findEditText
 * finds the dialog's input field by searching its view tree.
 */
package com.calnevia.browser.settings.adblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.database.AdblockMarkAd;
import com.calnevia.browser.database.AdblockMarkAdDao;
import com.calnevia.browser.settings.CategorySettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import adblock.filter.AdblockManager;
import app.di.ServiceLocator;
import pure.video.downloader.videodownloader.R;
import testing.Journey;

/**
 * Menu -> Settings -> ad-block -> white list; a domain the user adds is spared by the ad-block
 * engine. Marked ads lists the stored marks, and deleting one removes it from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class AdblockWhiteListActivityTest {

    @Test
    public void addedDomainIsListedAndItsPagesAreSpared() {
        CategorySettingsActivity hub = Journey.openSettings(Journey.start());
        AdblockSettingsActivity adblock = Journey.tap(hub, R.id.setting_adblock_settings_layout, AdblockSettingsActivity.class).get();
        AdblockWhiteListActivity whiteList = Journey.tap(adblock, R.id.setting_white_list_layout, AdblockWhiteListActivity.class).get();
        // This baseline shows the domain is not spared yet, so the true result later comes from
        // the add.
        assertFalse(AdblockManager.getInstance().isWhitelistedUrl("https://news.example/story"));

        // On this screen the done button opens the add dialog.
        whiteList.findViewById(R.id.done).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test holds no reference to the dialog's input, so the first EditText found in its
        // decor view is used.
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText("news.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, whiteList.adapter.getData().size());
        assertEquals("news.example", whiteList.adapter.getData().get(0).getUrl());
        // The stored entry is a bare host, yet a full URL on that host now counts as spared.
        assertTrue(AdblockManager.getInstance().isWhitelistedUrl("https://news.example/story"));
    }

    @Test
    public void deletedMarkedAdLeavesTheDatabase() {
        BrowserActivity browser = Journey.start();
        AdblockMarkAdDao marks = ServiceLocator.getInstance().getBrowserDatabase().daoSession.adblockMarkAdDao;
        // Both marks are stored before the screen opens, so its first load lists two; their
        // distinct hosts show which one the delete removed.
        marks.insert(new AdblockMarkAd(null, "ads.example", "div.banner", 1L, 3, 4));
        marks.insert(new AdblockMarkAd(null, "popups.example", "div.popup", 2L, 1, 1));
        AdblockSettingsActivity adblock = Journey.tap(Journey.openSettings(browser), R.id.setting_adblock_settings_layout, AdblockSettingsActivity.class).get();
        AdblockMarkedActivity marked = Journey.tap(adblock, R.id.setting_markad_layout, AdblockMarkedActivity.class).get();
        assertEquals(2, marked.adapter.getData().size());

        // The test expects row 0 to show the ads.example mark, since popups.example is the one
        // that must remain.
        marked.recyclerView.getChildAt(0).findViewById(R.id.delete).performClick();

        // loadAll reads the table itself, so this checks the database and not only what the screen
        // shows.
        List<AdblockMarkAd> left = marks.loadAll();
        assertEquals(1, left.size());
        assertEquals("popups.example", left.get(0).getHost());
        assertEquals(1, marked.adapter.getData().size());
    }

    /**
     * Depth-first, parent before children: returns the view itself if it is an EditText, otherwise
     * the first match among its children in index order. Returns null when no match exists,
     * including for any leaf that is not an EditText.
     */
    static EditText findEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                // The first match found ends the search, so later children are not visited.
                if (e != null) return e;
            }
        }
        return null;
    }
}
