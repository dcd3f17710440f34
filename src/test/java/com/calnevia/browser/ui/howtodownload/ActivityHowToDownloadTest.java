package com.calnevia.browser.ui.howtodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pure.video.downloader.videodownloader.R;

/**
 * J33: the how-to guide opens with its four pages, and the last page's start button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHowToDownloadTest {

    @Test
    public void guideShowsFourPagesAndStartCloses() {
        Activity menuHost = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHowToDownload.start(menuHost);
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        ActivityHowToDownload guide = Robolectric.buildActivity(ActivityHowToDownload.class, intent).setup().get();

        assertEquals(4, guide.viewPager.getAdapter().getItemCount());
        ActivityHowToDownload.GuideViewHolder last = guide.guideAdapter.onCreateViewHolder(guide.viewPager, 3);
        last.itemView.findViewById(R.id.start).performClick();
        assertTrue(guide.isFinishing());
    }
}
