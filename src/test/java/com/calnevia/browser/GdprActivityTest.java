package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class GdprActivityTest {

    @Test
    public void privacyPolicyLinkShowsThePolicyInAPlainWebViewUnderItsTitle() {
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        TextView more = gdpr.findViewById(R.id.gdpr_content_more);
        Spanned text = (Spanned) more.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(more);

        Intent next = shadowOf(gdpr).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        Toolbar toolbar = (Toolbar) ((ViewGroup) page.webView.getParent()).getChildAt(0);
        assertEquals(gdpr.getString(R.string.setting_privacy_policy), toolbar.getTitle().toString());
        assertEquals(next.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
    }
}
