package com.calnevia.browser.ui.howtodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import com.calnevia.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

/**
 * J33: the main menu's "how to download" row opens the guide with its four pages, and the last
 * page's start button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHowToDownloadTest {

    @Test
    public void guideShowsFourPagesAndStartCloses() {
        FreshApp.start();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView menu = browser.mAppMenuHandler.popup.getListView();
        String title = browser.getString(R.string.menu_how_to_download);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) {
                menu.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                menu.getChildAt(i - menu.getFirstVisiblePosition()).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(browser).getNextStartedActivity();
        ActivityHowToDownload guide = Robolectric.buildActivity(ActivityHowToDownload.class, intent).setup().get();

        assertEquals(4, guide.viewPager.getAdapter().getItemCount());
        ActivityHowToDownload.GuideViewHolder last = guide.guideAdapter.onCreateViewHolder(guide.viewPager, 3);
        last.itemView.findViewById(R.id.start).performClick();
        assertTrue(guide.isFinishing());
    }
}
