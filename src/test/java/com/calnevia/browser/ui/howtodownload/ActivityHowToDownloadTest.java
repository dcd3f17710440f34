/*
 * Opens the guide from the browser menu by capturing the intent the menu starts and building the
 * guide activity from it. The pager's adapter must report four pages. A holder created by hand
 * with argument 3 must have a start button that finishes the guide when clicked.
 */
package com.calnevia.browser.ui.howtodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calnevia.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pure.video.downloader.videodownloader.R;
import testing.Journey;

/**
 * The main menu's "how to download" row opens the guide with its four pages, and the last
 * page's start button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHowToDownloadTest {

    @Test
    public void guideShowsFourPagesAndStartCloses() {
        BrowserActivity browser = Journey.start();
        Journey.pick(browser, R.string.menu_how_to_download);
        Intent intent = shadowOf(browser).getNextStartedActivity();
        ActivityHowToDownload guide = Robolectric.buildActivity(ActivityHowToDownload.class, intent).setup().get();

        assertEquals(4, guide.viewPager.getAdapter().getItemCount());
        // Builds the holder directly instead of swiping the pager; 3 is passed as
        // onCreateViewHolder's view type argument.
        ActivityHowToDownload.GuideViewHolder last = guide.guideAdapter.onCreateViewHolder(guide.viewPager, 3);
        last.itemView.findViewById(R.id.start).performClick();
        assertTrue(guide.isFinishing());
    }
}
