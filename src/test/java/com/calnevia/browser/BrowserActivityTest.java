package com.calnevia.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnevia.browser.core.impl.view.KWebPage;
import com.calnevia.browser.ui.toolbar.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.tab.TabImpl;
import app.tab.TabState;

import pure.video.downloader.videodownloader.R;
import testing.FreshApp;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    public ActivityController<BrowserActivity> controller;

    /** The app's holders keep their first context and settings; each test starts as a new process. */
    @Before
    public void newProcess() {
        FreshApp.start();
    }

    public BrowserActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The WebView of the tab on screen, whose clients the tab's WebView calls back. */
    public WebView page(BrowserActivity activity) {
        return (WebView) activity.getTabModel().getCurrentTab().getView();
    }

    /** What a page's single-file upload field taking the given type hands the chooser. */
    public static WebChromeClient.FileChooserParams uploadField(String acceptType) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{acceptType}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /**
     * The tab model outlives the activity in the process-wide AppComponents until the activity is
     * destroyed, as on a device.
     */
    @After
    public void close() {
        controller.destroy();
    }

    /** A link another app hands over opens in a new tab next to the home tab. */
    @Test
    public void viewIntentOpensTheUrlInANewTab() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page")));
        TabImpl tab = activity.getTabModel().getCurrentTab();
        assertEquals(2, activity.getTabModel().getCount());
        assertTrue(tab.isFromExternalApp());
        assertEquals("https://example.com/page", tab.getUrl());
    }

    /** A web search another app hands over opens the engine's results for the whole text. */
    @Test
    public void webSearchIntentSearchesTheWholeText() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "salt & pepper"));
        assertEquals("https://www.google.com/search?q=salt+%26+pepper", activity.getTabModel().getCurrentTab().getUrl());
    }

    /** Pages of a tab go back and forward, and the home button brings the home page back. */
    @Test
    public void tabGoesBackForwardAndHome() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_MAIN));
        TabImpl tab = activity.getTabModel().getCurrentTab();
        assertTrue(tab.isNativePage());
        tab.loadUrlString("https://a.example/1");
        tab.loadUrlString("https://b.example/2");
        assertEquals("https://b.example/2", tab.getUrl());
        activity.findViewById(R.id.nav_backward).performClick();
        assertEquals("https://a.example/1", tab.getUrl());
        activity.findViewById(R.id.nav_forward).performClick();
        assertEquals("https://b.example/2", tab.getUrl());
        activity.findViewById(R.id.home_button).performClick();
        assertTrue(tab.isNativePage());
        assertFalse(activity.getTabModel().isIncognitoSelected());
    }

    /** The toolbar's progress bar and security icon follow the page that the tab loads. */
    @Test
    public void toolbarFollowsTheLoadingPage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://secure.example/")));
        WebView webView = page(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(R.drawable.urlbar_https_valid_selector, shadowOf(toolbar.securityButton.getDrawable()).getCreatedFromResId());
        client.onPageStarted(webView, "https://secure.example/", null);
        assertEquals(View.VISIBLE, toolbar.progressBar.getVisibility());
        assertEquals(View.VISIBLE, toolbar.stopButton.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(0.6f, toolbar.progressBar.targetProgress, 0.001f);
        // A certificate error marks the page unsafe while its warning is up.
        client.onReceivedSslError(webView, new SslErrorHandler() { },
                new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("secure.example", "Nobody", new Date(0), new Date()), "https://secure.example/"));
        client.onPageFinished(webView, "https://secure.example/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, toolbar.progressBar.getVisibility());
        assertEquals(View.VISIBLE, toolbar.refreshButton.getVisibility());
        assertEquals(R.drawable.urlbar_https_invalid_selector, shadowOf(toolbar.securityButton.getDrawable()).getCreatedFromResId());
        // The icon opens the site's certificate status.
        toolbar.securityButton.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title);
        assertEquals(activity.getString(R.string.ssl_invalid_title), title.getText().toString());
    }

    /** With restore-tabs on, the pages open at exit come back at the next start; off, only the home page. */
    @Test
    public void openTabsComeBackAtTheNextStartWhenSetSo() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kept.example/")));
        activity.appConfig.setRestoreTabOnStart(true);
        controller.pause().stop().destroy();
        BrowserActivity next = open(new Intent(Intent.ACTION_MAIN));
        assertEquals(2, next.getTabModel().getCount());
        assertEquals("https://kept.example/", next.getTabModel().getCurrentTab().getUrl());

        next.appConfig.setRestoreTabOnStart(false);
        controller.pause().stop().destroy();
        BrowserActivity last = open(new Intent(Intent.ACTION_MAIN));
        assertEquals(1, last.getTabModel().getCount());
        assertTrue(last.getTabModel().getCurrentTab().isNativePage());
    }

    /** A saved tab whose file is gone is left out, and the tab that was on screen comes back on screen. */
    @Test
    public void restoreKeepsTheSelectedTabWhenAnEarlierTabIsGone() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kept.example/")));
        activity.onOpenLink("https://later.example/");
        activity.appConfig.setRestoreTabOnStart(true);
        int homeId = activity.tabModel.getTabModel().getTabAt(0).getTabId();
        controller.pause().stop().destroy();
        assertTrue(TabState.getTabFile(activity.getDir("tabs", Context.MODE_PRIVATE), homeId, false).delete());
        BrowserActivity next = open(new Intent(Intent.ACTION_MAIN));
        assertEquals(2, next.getTabModel().getCount());
        assertEquals("https://kept.example/", next.getTabModel().getCurrentTab().getUrl());
    }

    /** The tab drawer opens from the bottom bar, adds a tab, closes one and turns on incognito. */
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

    /** A page link to another app's scheme goes to that app instead of loading in the page. */
    @Test
    public void externalSchemeLinkGoesToAnotherApp() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        WebView webView = (WebView) activity.getTabModel().getCurrentTab().getView();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("mailto:someone@example.com", sent.getDataString());
    }

    /** Switching pull-to-refresh off in the settings reaches the page on screen. */
    @Test
    public void pullToRefreshSettingReachesThePage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        KWebPage page = (KWebPage) activity.getTabModel().getCurrentTab().getContentView();
        assertTrue(page.swipeRefresh.isEnabled());
        activity.webSettings.setPullRefresh(false);
        MainThreadDispatcher.getInstance().post(new TaggedValue(272));
        assertFalse(page.swipeRefresh.isEnabled());
    }

    /** An SSL error warns with the certificate's details; Continue lets the load go on. */
    @Test
    public void sslErrorWarnsAndContinues() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://expired.example/")));
        WebView webView = page(activity);
        boolean[] proceeded = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("expired.example", "Some CA", new Date(0), new Date(1000));
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                new SslError(SslError.SSL_EXPIRED, certificate, "https://expired.example/"));
        androidx.appcompat.app.AlertDialog warning = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.btn_certificate_details).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
    }

    /** A site's sign-in request asks for user name and password and hands both on. */
    @Test
    public void httpAuthHandsTheCredentialsOn() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://members.example/")));
        WebView webView = page(activity);
        String[] given = new String[2];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                given[0] = username;
                given[1] = password;
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "members.example", "Members");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText("ann");
        ((EditText) fields.getChildAt(1)).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"ann", "secret"}, given);
    }

    /**
     * The camera goes to a page once the user allows it, the microphone not once denied;
     * location is asked at the default setting and otherwise follows it.
     */
    @Test
    public void pagePermissionsFollowTheUserAndTheSetting() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://call.example/")));
        WebChromeClient chrome = shadowOf(page(activity)).getWebChromeClient();
        String[] granted = {null};
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://call.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources[0]; }
            public void deny() { }
        });
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, granted[0]);
        boolean[] denied = {false};
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://call.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { }
            public void deny() { denied[0] = true; }
        });
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied[0]);

        // Location access at its default asks, and the page hears the answer.
        Boolean[] asked = {null};
        chrome.onGeolocationPermissionsShowPrompt("https://call.example", (origin, allow, retain) -> asked[0] = allow);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, asked[0]);

        activity.webSettings.setAccessLocation(1);
        boolean[] located = {false};
        chrome.onGeolocationPermissionsShowPrompt("https://call.example", (origin, allow, retain) -> located[0] = allow);
        assertTrue(located[0]);
    }

    /** A page asking for camera and microphone at once is answered once, with both allowed. */
    @Test
    public void cameraAndMicrophoneAskedTogetherAreGrantedTogether() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://call.example/")));
        WebChromeClient chrome = shadowOf(page(activity)).getWebChromeClient();
        List<String[]> answers = new ArrayList<>();
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://call.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { answers.add(resources); }
            public void deny() { answers.add(new String[0]); }
        });
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (android.app.Dialog dialog : shown.subList(shown.size() - 2, shown.size())) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answers.size());
        assertEquals(Set.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), Set.of(answers.get(0)));
    }

    /** A page's upload field opens the chooser, and the picked file goes back to the page. */
    @Test
    public void fileUploadHandsThePickedFileToThePage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://upload.example/")));
        WebView webView = page(activity);
        Uri[][] picked = {null};
        WebChromeClient.FileChooserParams params = uploadField("image/*");
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, params));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }

    /** A video upload the user cancels answers the page with no file, so its field works again. */
    @Test
    public void cancelledVideoUploadAnswersThePage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://upload.example/")));
        WebView webView = page(activity);
        Uri[][] picked = {null};
        WebChromeClient.FileChooserParams params = uploadField("video/*");
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, params));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Uri[0], picked[0]);
    }

    /** A page's video goes fullscreen over the browser and comes back when the page leaves it. */
    @Test
    public void videoGoesFullscreenAndBack() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/")));
        WebChromeClient chrome = shadowOf(page(activity)).getWebChromeClient();
        View video = new FrameLayout(activity);
        boolean[] left = {false};
        chrome.onShowCustomView(video, () -> left[0] = true);
        assertSame(activity.findViewById(R.id.root_layout), video.getParent().getParent());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(left[0]);
    }

    /** A page that fails to load shows the error page under its own address. */
    @Test
    public void failedPageShowsTheErrorPage() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://down.example/")));
        WebView webView = page(activity);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP,
                "host not found", "https://down.example/");
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("https://down.example/", shown.historyUrl);
        assertTrue(shown.data.contains("Page not available"));
    }

    /** A later page that fails in the same tab shows the error page as well. */
    @Test
    public void laterFailedPageShowsTheErrorPageAgain() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://down.example/")));
        WebView webView = page(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "https://down.example/");
        webView.loadUrl("https://gone.example/");
        client.onPageStarted(webView, "https://gone.example/", null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "https://gone.example/");
        assertEquals("https://gone.example/", shadowOf(webView).getLastLoadDataWithBaseURL().historyUrl);
    }

    /** A link asking for a new window opens it in a new tab; JS dialogs are left to the page. */
    @Test
    public void newWindowOpensInANewTab() {
        BrowserActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/")));
        WebView webView = page(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        assertFalse(chrome.onJsAlert(webView, "https://links.example/", "hello", null));
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = transport;
        assertTrue(chrome.onCreateWindow(webView, false, true, message));
        assertEquals(3, activity.getTabModel().getCount());
        assertSame(page(activity), transport.getWebView());
    }
}
