package com.calnevia.tools.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.calnevia.tools.downloader.db.DownloadInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.download.settings.DownloadSettings;
import app.download3.DownloadHelper;

/**
 * Downloads served by a server on 127.0.0.1 go through DownloadManager.enqueue and the queue loop
 * of DownloadService, and land in the download folder with a complete row.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    /**
     * Created again before each test, so a context added inside one test, such as
     * /video/root.m3u8, exists only for that test.
     */
    private HttpServer server;
    private String baseUrl;
    /**
     * 300 KiB, which is 307200 bytes, so /slow.bin streams it in exactly 30 chunks of 10240 bytes.
     */
    private final byte[] file = new byte[300 * 1024];
    /**
     * The two playlist segments are 14 bytes each; joined in playlist order they read "first
     * segment;second segment", which is the output the tests expect.
     */
    private final byte[] segment0 = "first segment;".getBytes(StandardCharsets.UTF_8);
    private final byte[] segment1 = "second segment".getBytes(StandardCharsets.UTF_8);

    @Before
    public void startServer() throws Exception {
        // Seed 7 gives the same file content on every run.
        new Random(7).nextBytes(file);
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/file.bin", file);
        // Segment names are relative, so they resolve against /video/ to the two contexts
        // registered below; EXT-X-ENDLIST marks the playlist as complete.
        serve("/video/list.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXTINF:5,\nseg0.ts\n"
                + "#EXTINF:5,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        serve("/video/seg0.ts", segment0);
        serve("/video/seg1.ts", segment1);
        // Sends the file in 10240-byte chunks with 40 ms after each, so the whole body takes about
        // 30 × 40 = 1200 ms, which leaves time to pause it or to hold the single slot.
        server.createContext("/slow.bin", exchange -> {
            // The full length is declared up front, so a body that is cut short does not count as
            // a complete response.
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int offset = 0; offset < file.length; offset += 10240) {
                    out.write(file, offset, Math.min(10240, file.length - offset));
                    out.flush();
                    Thread.sleep(40);
                }
            } catch (Exception stopped) {
                // The client closed the connection when the download was paused.
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Answers every request to path with status 200 and the whole body at its exact length;
     * createContext rejects a path that already has a context.
     */
    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Queues a download of the served path into the app's download folder and returns its row. */
    private DownloadInfo enqueue(String path, String fileName, boolean m3u8) {
        // The value enqueue returns goes straight to getDownloadInfo, so callers get the row
        // object to poll rather than an id.
        DownloadManager manager = DownloadManager.getInstance();
        return manager.getDownloadInfo(manager.enqueue(new DownloadRequestBuilder().setUrl(baseUrl + path)
                .setM3u8(m3u8).setFileName(fileName).setSavePath(DownloadSettings.getInstance().getDownloadPath())));
    }

    /** Runs the download service that enqueue asked Android to start. */
    private static ServiceController<DownloadService> startService() {
        // Uses the start intent recorded by the shadow application and drives create and then
        // onStartCommand with flags 0 and start id 1; getNextStartedService consumes that intent.
        return Robolectric.buildService(DownloadService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    @After
    public void stopServer() {
        // Delay 0 closes connections without waiting, which also ends a /slow.bin or /held.bin
        // response that is still being written.
        server.stop(0);
    }

    /**
     * Three rows are queued before the service runs: a plain file, a two-segment playlist, and a
     * path with no context, which HttpServer answers with 404.
     */
    @Test
    public void plainFileAndM3u8PlaylistAreSavedAndAMissingFileFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start (DownloadHelper.initDownloadSdk) has set the engine up.
        String dir = DownloadSettings.getInstance().getDownloadPath();
        DownloadInfo file = enqueue("/file.bin", "file.bin", false);
        DownloadInfo video = enqueue("/video/list.m3u8", "video.mp4", true);
        DownloadInfo missing = enqueue("/missing", "missing.bin", false);

        // enqueue asked Android to start the foreground service; here the test runs it.
        Intent started = shadowOf(app).getNextStartedService();
        // The service is built from this very intent, so its target is checked first.
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        // Each wait ends on any terminal status, failure included, so the missing row also stops
        // the loop.
        waitForEnd(file);
        waitForEnd(video);
        waitForEnd(missing);
        service.destroy();

        assertEquals(DownloadStatus.STATUS_SUCCESS, file.getStatus());
        // 307200, the length the server declared.
        assertEquals(this.file.length, file.getTotalBytes());
        assertArrayEquals(this.file, Files.readAllBytes(new File(dir, "file.bin").toPath()));

        assertEquals(DownloadStatus.STATUS_SUCCESS, video.getStatus());
        assertEquals("first segment;second segment", new String(
                Files.readAllBytes(new File(dir, "video.mp4").toPath()), StandardCharsets.UTF_8));
        // the task removes the segments just after it has marked the row a success
        File segments = new File(video.getTsSavePath());
        // Allows up to 100 × 20 ms = 2 s for the folder to go before the check.
        for (int i = 0; i < 100 && segments.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(segments.exists());

        // An HTTP error ends the row with that code.
        assertEquals(404, missing.getStatus());

        // The download notification of the app's start shows each download under its id.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getId returns a boxed Long, and the notification is looked up by its int value.
        assertNotNull(shadowOf(notifications).getNotification(file.getId().intValue()));
    }

    /**
     * The segment path starts with a slash, so it resolves against the host to baseUrl +
     * /media/seg0.ts rather than /video/media/seg0.ts.
     */
    @Test
    public void m3u8SegmentPathFromTheHostRootIsFetchedFromTheHost() throws Exception {
        serve("/video/root.m3u8", "#EXTM3U\n#EXTINF:5,\n/media/seg0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        serve("/media/seg0.ts", segment0);
        String dir = DownloadSettings.getInstance().getDownloadPath();
        DownloadInfo video = enqueue("/video/root.m3u8", "root.mp4", true);
        ServiceController<DownloadService> service = startService();
        waitForEnd(video);
        service.destroy();
        assertEquals(DownloadStatus.STATUS_SUCCESS, video.getStatus());
        // With a single segment, the saved file is exactly that segment's bytes.
        assertArrayEquals(segment0, Files.readAllBytes(new File(dir, "root.mp4").toPath()));
    }

    @Test
    public void pausedDownloadStopsAndFinishesAfterResume() throws Exception {
        String dir = DownloadSettings.getInstance().getDownloadPath();
        DownloadManager manager = DownloadManager.getInstance();
        DownloadInfo info = enqueue("/slow.bin", "slow.bin", false);
        long id = info.getId();
        ServiceController<DownloadService> service = startService();
        // Waits up to 400 × 10 ms = 4 s for the first bytes, so the pause hits a download that is
        // already running and not one still queued.
        for (int i = 0; i < 400 && info.getCurrentBytes() == 0; i++) {
            Thread.sleep(10);
        }
        manager.pauseDownload(id);
        // The paused task ends after the chunk it is reading; a user resumes later than that.
        Thread.sleep(1000);
        assertEquals(DownloadStatus.STATUS_PAUSED, info.getStatus());
        // Fewer than 307200 bytes on disk shows the transfer stopped part way; the slow server
        // needs about 1.2 s for the whole file.
        assertTrue(new File(dir, "slow.bin").length() < file.length);

        manager.resumeDownload(id);
        waitForEnd(info);
        service.destroy();
        assertEquals(DownloadStatus.STATUS_SUCCESS, info.getStatus());
        // The file must match byte for byte, whether the resumed task continued from the partial
        // file or wrote it again.
        assertArrayEquals(file, Files.readAllBytes(new File(dir, "slow.bin").toPath()));
    }

    @Test
    public void withOneDownloadAtATimeASecondWaitsForTheFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "Downloads at the same time" set to 1 is stored, and the app's start hands it to the engine.
        DownloadSettings.getInstance().setMaxDownloadNum(1);
        DownloadHelper.initDownloadSdk(app);
        DownloadInfo first = enqueue("/slow.bin", "first.bin", false);
        DownloadInfo second = enqueue("/slow.bin", "second.bin", false);
        ServiceController<DownloadService> service = startService();
        // Waits until the first download has received bytes, so the state checks below see it
        // running.
        for (int i = 0; i < 400 && first.getCurrentBytes() == 0; i++) {
            Thread.sleep(10);
        }
        // While the first streams for about 1.2 s, the limit of 1 is taken, so the second must
        // stay pending with no bytes.
        assertEquals(DownloadStatus.STATUS_RUNNING, first.getStatus());
        assertEquals(DownloadStatus.STATUS_PENDING, second.getStatus());
        assertEquals(0, second.getCurrentBytes());

        // The second can only succeed after the first ends and frees the single slot.
        waitForEnd(first);
        waitForEnd(second);
        service.destroy();
        assertEquals(DownloadStatus.STATUS_SUCCESS, first.getStatus());
        assertEquals(DownloadStatus.STATUS_SUCCESS, second.getStatus());
    }

    @Test
    public void aes128PlaylistIsSavedDecrypted() throws Exception {
        // 16 bytes give a 128-bit key, as METHOD=AES-128 requires.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Each segment is encrypted with its own doFinal, which resets the cipher to this key and
        // IV; PKCS5 padding turns each 14-byte segment into 16 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        serve("/aes/key.bin", key);
        serve("/aes/seg0.ts", cipher.doFinal(segment0));
        serve("/aes/seg1.ts", cipher.doFinal(segment1));
        // The key URI is absolute, built from baseUrl, while the segment names stay relative to
        // /aes/.
        serve("/aes/list.m3u8", ("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + baseUrl + "/aes/key.bin\"\n"
                + "#EXTINF:5,\nseg0.ts\n#EXTINF:5,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        String dir = DownloadSettings.getInstance().getDownloadPath();
        DownloadInfo video = enqueue("/aes/list.m3u8", "aes.mp4", true);
        ServiceController<DownloadService> service = startService();
        waitForEnd(video);
        service.destroy();

        assertEquals(DownloadStatus.STATUS_SUCCESS, video.getStatus());
        // Getting back the plain text of both segments, joined, shows each one was decrypted and
        // its padding stripped.
        assertEquals("first segment;second segment", new String(
                Files.readAllBytes(new File(dir, "aes.mp4").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void deletingAQueuedDownloadLetsNoOtherStartBeyondTheLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch release = new CountDownLatch(1);
        // Sends the first 10240 bytes, then blocks until release is counted down, so the first
        // download stays running for as long as the test needs.
        server.createContext("/held.bin", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file, 0, 10240);
                out.flush();
                release.await();
                out.write(file, 10240, file.length - 10240);
            } catch (InterruptedException stopped) {
                // Restores the interrupt flag that await cleared when it threw.
                Thread.currentThread().interrupt();
            }
        });
        DownloadSettings.getInstance().setMaxDownloadNum(1);
        DownloadHelper.initDownloadSdk(app);
        DownloadInfo first = enqueue("/held.bin", "held.bin", false);
        // Only the id of the second row is kept, since that row is deleted before it can start.
        long secondId = enqueue("/file.bin", "second.bin", false).getId();
        DownloadInfo third = enqueue("/file.bin", "third.bin", false);
        ServiceController<DownloadService> service = startService();
        // The finally block releases the held response even when an assertion fails, so the
        // handler thread and the first download can finish.
        try {
            for (int i = 0; i < 400 && first.getCurrentBytes() == 0; i++) {
                Thread.sleep(10);
            }
            // With the first download still holding the only slot, deleting the queued second row
            // must not let the third start.
            DownloadManager.getInstance().deleteDownload(secondId, false);
            // The queue loop looks at the rows once a second.
            Thread.sleep(2500);
            // 2500 ms covers at least two passes of that loop.
            assertEquals(DownloadStatus.STATUS_RUNNING, first.getStatus());
            assertEquals(DownloadStatus.STATUS_PENDING, third.getStatus());
        } finally {
            release.countDown();
        }
        waitForEnd(first);
        waitForEnd(third);
        service.destroy();
        assertEquals(DownloadStatus.STATUS_SUCCESS, first.getStatus());
        assertEquals(DownloadStatus.STATUS_SUCCESS, third.getStatus());
    }

    /**
     * Polls every 50 ms for up to 20 s and runs pending main-looper tasks each time, so work the
     * engine posts to the main thread is done. When time runs out it returns the row in whatever
     * state it has, and the callers' status assertions then fail.
     */
    private static DownloadInfo waitForEnd(DownloadInfo info) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!DownloadStatus.StatusPredicates.isTerminal(info.getStatus())
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return info;
    }
}
