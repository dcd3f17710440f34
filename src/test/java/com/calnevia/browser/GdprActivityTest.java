/*
 * Follows a fresh launch from the splash to the consent screen and taps its privacy-policy link.
 * It then checks that the activity that link starts is a web page titled with the privacy-policy
 * string. That page must load exactly the URL passed to it in the intent's "url" extra.
 */
package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calnevia.browser.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class GdprActivityTest {

    @Test
    public void privacyPolicyLinkShowsThePolicyInAPlainWebViewUnderItsTitle() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The splash starts the consent screen after a delay, so the paused main-looper clock is
        // advanced 500 ms before reading the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent consent = shadowOf(splash).getNextStartedActivity();
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class, consent).setup().get();
        TextView more = gdpr.findViewById(R.id.gdpr_content_more);
        Spanned text = (Spanned) more.getText();
        // The link is taken to be the first ClickableSpan in the "more" text, and calling its
        // onClick performs the tap on it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(more);

        Intent next = shadowOf(gdpr).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The toolbar is expected to be the first child of the web view's parent layout.
        Toolbar toolbar = (Toolbar) ((ViewGroup) page.webView.getParent()).getChildAt(0);
        assertEquals(gdpr.getString(R.string.setting_privacy_policy), toolbar.getTitle().toString());
        // The last URL the shadow web view loaded must equal the intent's "url" extra, so the page
        // shows the link's target unchanged.
        assertEquals(next.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
    }
}
