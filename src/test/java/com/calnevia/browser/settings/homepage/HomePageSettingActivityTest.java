/*
 * Walks the home page settings screen opened from the browsing settings. The custom home page row
 * opens a choice list, and its second item opens an address editor. The editor rejects an invalid
 * entry and stores a valid one, which the row then displays. The most-visited row flips a card
 * flag in the preferences store. findEditText finds the editor's text field by walking the
 * dialog's view tree rather than by id.
 */
package com.calnevia.browser.settings.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.settings.browsing.BrowserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.ServiceLocator;
import app.res.AppComponents;

import pure.video.downloader.videodownloader.R;

import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class HomePageSettingActivityTest {

    @Test
    public void customHomePageIsCheckedStoredAndShownAndMostVisitedCanBeHidden() {
        BrowserActivity browser = Journey.start();
        IWebSettings web = AppComponents.getInstance().getWebSettings();
        // Known starting values, the new tab address and the most-visited card on, let each later
        // change be seen.
        web.setHomepageUrl("v://newtab/");
        ServiceLocator.getInstance().getPrefsStore().setCardMostVisit(true);
        HomePageSettingActivity activity = Journey.tap(
                Journey.tap(Journey.openSettings(browser), R.id.setting_browser_settings_layout, BrowserSettingsActivity.class).get(),
                R.id.setting_homepage_layout, HomePageSettingActivity.class).get();

        activity.customHomepageLayout.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses item 1. Idling the main looper lets the editor dialog appear before it is taken
        // as the latest dialog.
        shadowOf(choice.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText url = findEditText(editor.getWindow().getDecorView());
        // An invalid address keeps the dialog open and the setting unchanged.
        url.setText("not a url");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("v://newtab/", web.getHomepageUrl());
        // Reuses the same dialog and field, which only works because the rejected save left the
        // dialog open.
        url.setText("https://start.example/");
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://start.example/", web.getHomepageUrl());
        // The row's value text shows the newly stored address.
        assertEquals("https://start.example/", activity.customHomepageValue.getText().toString());

        // One click flips the card flag from the true set at the start to false.
        activity.mostVisitLayout.performClick();
        assertFalse(ServiceLocator.getInstance().getPrefsStore().isCardMostVisit());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none; the test treats the first one found as the address field.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
