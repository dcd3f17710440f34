package com.calnevia.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.calnevia.browser.core.impl.view.KWebPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.tab.TabImpl;

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    public ActivityController<BrowserActivity> controller;

    public BrowserActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The tab model outlives the activity in the process-wide AppComponents until the activity is
     * destroyed, as on a device.
     */
    @After
    public void close() {
        controller.destroy();
    }

    /** J03: a link another app hands over opens in a new tab next to the home tab. */
    @Test
    public void viewIntentOpensTheUrlInANewTab() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")));
        TabImpl tab = activity.getTabModel().getCurrentTab();
        assertEquals(2, activity.getTabModel().getCount());
        assertTrue(tab.isFromExternalApp());
        assertEquals("https://example.com/page", tab.getUrl());
    }

    /** J04: pages of a tab go back and forward, and the home button brings the home page back. */
    @Test
    public void tabGoesBackForwardAndHome() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_MAIN));
        TabImpl tab = activity.getTabModel().getCurrentTab();
        assertTrue(tab.isActive());
        tab.loadUrlString("https://a.example/1");
        tab.loadUrlString("https://b.example/2");
        assertEquals("https://b.example/2", tab.getUrl());
        activity.findViewById(R.id.nav_backward).performClick();
        assertEquals("https://a.example/1", tab.getUrl());
        activity.findViewById(R.id.nav_forward).performClick();
        assertEquals("https://b.example/2", tab.getUrl());
        activity.findViewById(R.id.home_button).performClick();
        assertTrue(tab.isActive());
        assertFalse(activity.getTabModel().isIncognitoSelected());
    }

    /** J11: the tab drawer opens from the bottom bar, adds a tab, closes one and turns on incognito. */
    @Test
    public void drawerAddsAndClosesTabsAndTogglesIncognito() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_MAIN));
        // The drawer slides in on screen frames, which Robolectric does not draw; its buttons are
        // pressed where they stand.
        activity.findViewById(R.id.nav_multitabs).performClick();
        activity.mCompositorViewHolder.multiWindowTabs.findViewById(R.id.nav_newtab).performClick();
        assertEquals(2, activity.getTabModel().getCount());
        activity.mCompositorViewHolder.onTabClosed(0);
        assertEquals(1, activity.getTabModel().getCount());
        activity.mCompositorViewHolder.multiWindowTabs.findViewById(R.id.nav_incognito_mode).performClick();
        assertTrue(activity.webSettings.isIncognitoMode());
    }

    /** J48: a page link to another app's scheme goes to that app instead of loading in the page. */
    @Test
    public void externalSchemeLinkGoesToAnotherApp() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        WebView webView = (WebView) activity.getTabModel().getCurrentTab().getView();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("mailto:someone@example.com", sent.getDataString());
    }

    /** J49: switching pull-to-refresh off in the settings reaches the page on screen. */
    @Test
    public void pullToRefreshSettingReachesThePage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        KWebPage page = (KWebPage) activity.getTabModel().getCurrentTab().getContentView();
        assertTrue(page.swipeRefresh.isEnabled());
        activity.webSettings.setPullRefresh(false);
        MainThreadDispatcher.getInstance().post(new TaggedValue(272));
        assertFalse(page.swipeRefresh.isEnabled());
    }
}
