/*
 * Serves a titled page with one video tag from an HTTP server on a free loopback port, and runs a
 * VideoInfoServer whose host and key go into the default shared preferences. A link shared by an
 * ACTION_SEND intent must then end up as detectedMedia on the activity's LinkDetector, with its
 * dialog shown. The host is then pointed at a socket that never replies, and the next shared link
 * must end in the failure dialog. The @After method stops both servers.
 */
package app.ellerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.adblock.AdblockEngine;
import com.calnevia.commontools.utils.AESUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import testing.FreshApp;
import video.VideoInfo;
import videoinfoserver.VideoInfoServer;

/**
 * A social link shared to the running browser is sent to the video-info service (the stand-in on this machine, via
 * the host setting), and the video it finds on the linked page is offered for download.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDetectorTest {
    HttpServer site;
    VideoInfoServer service;
    String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><head><title>Cat jumps</title></head><body>"
                + "<video width=\"1280\" height=\"720\" src=\"/media/cat.mp4\"></video></body></html>").getBytes(StandardCharsets.UTF_8);
        site.createContext("/", exchange -> {
            // Paths ending in .mp4 get 2048 zero bytes, and every other path gets the HTML page.
            boolean video = exchange.getRequestURI().getPath().endsWith(".mp4");
            byte[] body = video ? new byte[2048] : page;
            // For HEAD the length -1 tells HttpServer there is no body, and the write is skipped
            // to match.
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : body.length);
            if (!"HEAD".equals(exchange.getRequestMethod())) exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        base = "http://127.0.0.1:" + site.getAddress().getPort();
    }

    @After
    public void stop() throws Exception {
        site.stop(0);
        // service stays null if the test failed before creating it.
        if (service != null) service.close();
    }

    @Test
    public void sharedLinkGetsItsVideoOffered() throws Exception {
        FreshApp.start();
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity activity = controller.get();
        // The service is created after the activity; its host and key are written under the keys
        // VideoInfoApi and AdblockEngine define.
        service = new VideoInfoServer("a-16-byte-aeskey", AESUtils.iv);
        PreferenceManager.getDefaultSharedPreferences(activity.getApplication()).edit()
                .putString(VideoInfoApi.HOST_SETTING, service.getHost())
                .putString(AdblockEngine.KEY_SETTING, service.key).commit();

        // another app shares the link to the running browser
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look: " + base + "/tiktok.com/@cat/video/1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LinkDetector detector = activity.appLinkHandler;
        // The replies arrive over real sockets in real time, so the loop sleeps 50 ms and idles
        // the looper at most 100 times, about 5 s, until detectedMedia is set.
        for (int i = 0; i < 100 && detector.detectedMedia == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        VideoInfo info = detector.detectedMedia;
        assertNotNull(info);
        assertEquals("Cat jumps", info.getTitle());
        VideoInfo.PlaylistItem item = info.getItems().get(0);
        // The item url is the tag's relative src resolved against base, and its quality matches
        // the tag's height of 720.
        assertEquals(base + "/media/cat.mp4", item.getUrl());
        assertEquals("720P", item.getQuality());
        assertTrue(info.detectedFromLink);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the next link gets no answer in time: its detection fails instead of offering the last video
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // The socket is never read from, so a request sent to it gets no reply.
        PreferenceManager.getDefaultSharedPreferences(activity.getApplication()).edit()
                .putString(VideoInfoApi.HOST_SETTING, "http://127.0.0.1:" + silent.getLocalPort()).commit();
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, base + "/tiktok.com/@cat/video/2"));
        // Sixteen seconds of looper time let the detection give up; the newest dialog must be the
        // failure dialog, not a new offer of the first video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertSame(detector.failedDialog, ShadowDialog.getLatestDialog());
        silent.close();
        // The activity is destroyed before @After stops the servers.
        controller.destroy();
    }
}
