package app.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calnevia.browser.core.impl.view.VideoDownloadDialog2;
import com.calnevia.tools.downloader.DownloadManager;
import com.calnevia.tools.downloader.db.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.webview.PlainWebViewHost;
import events.Subscribe;
import video.VideoInfo;

/**
 * J21: the page script reports a video through the PureVideoDownloadJs bridge; the tab keeps it,
 * event 1283 asks the browser for the download dialog, and the format chosen there is queued.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBridgeTest {
    final List<TaggedValue> events = new ArrayList<>();

    @Subscribe
    public void onEvent(TaggedValue value) {
        events.add(value);
    }

    @Test
    public void reportedVideoIsOfferedAndItsBestFormatQueued() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainThreadDispatcher.getInstance().register(this);
        PlainWebViewHost page = new PlainWebViewHost(activity, false);

        new ConsentEventType(activity, page).onVideoInfoReady("{\"name\":\"Cat jumps\","
                + "\"web_url\":\"https://site.example/watch/1\",\"video_duration\":\"75\",\"video_url_list\":["
                + "{\"quality\":\"360p\",\"video_url\":\"https://cdn.example/cat360.mp4\",\"size\":\"1 MB\"},"
                + "{\"quality\":\"720p\",\"video_url\":\"https://cdn.example/cat720.mp4\",\"size\":\"3 MB\"}]}");
        shadowOf(Looper.getMainLooper()).idle();
        MainThreadDispatcher.getInstance().unregister(this);

        VideoInfo info = page.getVideoData();
        assertEquals(1283, events.get(0).getValue());
        assertSame(info, events.get(0).getTag());
        assertEquals("720p", info.getItems().get(0).getQuality());

        // What the browser does on event 1283 for one video.
        VideoDownloadDialog2 dialog = new VideoDownloadDialog2(activity, info);
        dialog.show();
        dialog.downloadButton.performClick();
        // an unready video_download ad holds the download at most its "delay" of 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        List<String> queued = new ArrayList<>();
        for (DownloadInfo download : DownloadManager.getInstance().getDownloadingList()) {
            if (download.getUrl().startsWith("https://cdn.example/")) {
                queued.add(download.getUrl() + " " + download.getFileName());
            }
        }
        assertEquals(List.of("https://cdn.example/cat720.mp4 Cat jumps.mp4"), queued);
    }
}
