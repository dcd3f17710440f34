/*
 * Drives the two video bridges a tab's WebView registers and checks what reaches the download
 * queue. A PureVideoDownloadJs report comes out as event 1283 on MainThreadDispatcher, collected
 * by subscribing the test, and a download dialog opens. Reports from the PureBrowser sniffer
 * bridge also end in a dialog with a download button. pageAt starts a fresh app, loads the url and
 * stores the controller, so each test destroys the activity. Looper time after each click covers
 * the ad wait the download may take.
 */
package app.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.impl.view.KWebPage;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.res.ContextMenuIds;
import app.tab.TabImpl;
import events.Subscribe;
import sniffer.bridge.SnifferJsBridge;
import testing.FreshApp;
import video.VideoInfo;

/**
 * The page script reports a video through the tab's PureVideoDownloadJs bridge; event 1283
 * makes the browser show the download dialog, and the format chosen there is queued.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBridgeTest {
    /**
     * Filled only between register and unregister in the first test.
     */
    final List<TaggedValue> events = new ArrayList<>();

    @Subscribe
    public void onEvent(TaggedValue value) {
        events.add(value);
    }

    ActivityController<BrowserActivity> controller;

    /** Starts the app as a launcher tap does and loads the address in its tab. */
    KWebPage pageAt(String url) {
        FreshApp.start();
        controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TabImpl tab = controller.get().getTabModel().getCurrentTab();
        tab.loadUrlString(url);
        return (KWebPage) tab.tabDelegate.getCurrentTab();
    }

    @Test
    public void reportedVideoIsOfferedAndItsBestFormatQueued() {
        KWebPage page = pageAt("https://site.example/watch/1");
        WebView webView = (WebView) page.getProviderWebView();
        // Registering before the report ensures its event is caught.
        MainThreadDispatcher.getInstance().register(this);

        ((ConsentEventType) shadowOf(webView).getJavascriptInterface("PureVideoDownloadJs")).onVideoInfoReady(
                "{\"name\":\"Cat jumps\",\"web_url\":\"https://site.example/watch/1\",\"video_duration\":\"75\","
                + "\"video_url_list\":["
                + "{\"quality\":\"360p\",\"video_url\":\"https://cdn.example/cat360.mp4\",\"size\":\"1 MB\"},"
                + "{\"quality\":\"720p\",\"video_url\":\"https://cdn.example/cat720.mp4\",\"size\":\"3 MB\"}]}");
        // Idling delivers the event and builds the dialog, and unregistering at once keeps later
        // events out of the list.
        shadowOf(Looper.getMainLooper()).idle();
        MainThreadDispatcher.getInstance().unregister(this);

        // The event's tag is the parsed VideoInfo, and the assertion below requires it to be the
        // same object the page holds.
        VideoInfo info = (VideoInfo) events.get(0).getTag();
        assertEquals(1283, events.get(0).getValue());
        assertSame(info, page.getVideoData());
        // 360p is listed first, yet the first item is 720p, so the items come back with the higher
        // quality first.
        assertEquals("720p", info.getItems().get(0).getQuality());

        // the browser's download dialog; the user taps download
        ShadowDialog.getLatestDialog().findViewById(ContextMenuIds.btn_download).performClick();
        // an unready video_download ad holds the download at most its "delay" of 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Only cdn.example entries are collected; the file name is the video name plus .mp4, so
        // Cat jumps becomes Cat jumps.mp4.
        List<String> queued = new ArrayList<>();
        for (DownloadInfo download : DownloadManager.getInstance().getDownloadingList()) {
            if (download.getUrl().startsWith("https://cdn.example/")) {
                queued.add(download.getUrl() + " " + download.getFileName());
            }
        }
        assertEquals(List.of("https://cdn.example/cat720.mp4 Cat jumps.mp4"), queued);
        controller.destroy();
    }

    /** Videos the sniffer script lists are downloaded with the tab's user agent, not its title. */
    @Test
    public void listedVideoIsDownloadedWithTheTabsUserAgent() {
        KWebPage page = pageAt("https://site.example/watch/2");
        WebView webView = (WebView) page.getProviderWebView();

        ((SnifferJsBridge) shadowOf(webView).getJavascriptInterface("PureBrowser")).onVideoInfoReady(
                "https://site.example/watch/2", "https://site.example/watch/2",
                "[{\"title\":\"Dog runs\",\"type\":\"mp4\",\"url\":\"https://cdn.example/dog.mp4\",\"size\":\"2 MB\"}]");
        // Idling shows the dialog built from the sniffer's list.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ContextMenuIds.btn_download).performClick();
        // The same 3-second wait as in the first test lets the download through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        DownloadInfo queued = null;
        for (DownloadInfo download : DownloadManager.getInstance().getDownloadingList()) {
            if (download.getUrl().equals("https://cdn.example/dog.mp4")) {
                queued = download;
            }
        }
        // The entry's user agent must equal the page's own user agent string.
        assertEquals(page.getUserAgentString(), queued.getUserAgent());
        controller.destroy();
    }

    /** Right after the first video's ad is closed, the next ad is loaded on the spot: it shows, and the download starts. */
    @Test
    public void downloadAfterAClosedAdShowsAFreshAdAndStartsAtOnce() {
        KWebPage page = pageAt("https://site.example/watch/3");
        ConsentEventType bridge = (ConsentEventType) shadowOf((WebView) page.getProviderWebView())
                .getJavascriptInterface("PureVideoDownloadJs");
        List<String> queued = new ArrayList<>();
        // The same bridge is used twice on one page; each pass reports a video, taps download, and
        // expects a showing dialog and that video in the queue.
        for (String name : new String[] {"first", "second"}) {
            bridge.onVideoInfoReady("{\"name\":\"" + name + "\",\"web_url\":\"https://site.example/watch/3\","
                    + "\"video_url_list\":[{\"quality\":\"720p\",\"video_url\":\"https://cdn.example/" + name
                    + ".mp4\",\"size\":\"1 MB\"}]}");
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(ContextMenuIds.btn_download).performClick();
            // the preloaded ad shows a second after the first tap; the second tap finds none ready
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(name.equals("first") ? 1 : 0));
            // The list is rebuilt on each pass, so the second pass checks its own url against the
            // current queue.
            queued.clear();
            for (DownloadInfo download : DownloadManager.getInstance().getDownloadingList()) {
                queued.add(download.getUrl());
            }
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(queued.contains("https://cdn.example/" + name + ".mp4"));
            // Dismissing the showing dialog closes the ad before the next pass begins.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Destroying the activity ends this test's browser.
        controller.destroy();
    }
}
