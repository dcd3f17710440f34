package app.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calnevia.browser.core.impl.js.hook.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.util2.HandlerUtils;
import app.webview.api.WebViewController;
import video.VideoInfo;

/**
 * The page's "PureVideoDownloadJs" bridge. Page scripts report one video as VideoData JSON:
 * onVideoFound when they find it (event 1282 activates the float video button), onVideoInfoReady
 * when getVideoInfo asked for it (event 1283 opens VideoDownloadDialog2). Either way the tab keeps
 * it for the float button.
 */
public class ConsentEventType {
    public final Context context;
    public final WebViewController host;

    public ConsentEventType(Context context, WebViewController host) {
        this.context = context;
        this.host = host;
    }

    @JavascriptInterface
    public void onVideoFound(String videoJson) {
        report(1282, videoJson);
    }

    @JavascriptInterface
    public void onVideoInfoReady(String videoJson) {
        report(1283, videoJson);
    }

    public final void report(int event, String videoJson) {
        VideoData data;
        try {
            data = JSON.parseObject(videoJson, VideoData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (data == null || !data.isValid()) {
            return;
        }
        VideoInfo info = toVideoInfo(data);
        HandlerUtils.post2(() -> {
            host.setVideoData(info);
            MainThreadDispatcher.getInstance().post(new TaggedValue(event, info));
        });
    }

    /**
     * Each quality is a format; its m3u8 address is the backup for a missing file address.
     */
    public static VideoInfo toVideoInfo(VideoData data) {
        data.sortVideos();
        List<VideoInfo.PlaylistItem> items = new ArrayList<>();
        for (VideoData.QualityInfo quality : data.getVideo_url_list()) {
            VideoInfo.PlaylistItem item = new VideoInfo.PlaylistItem();
            item.setUrl(quality.getVideo_url());
            item.backupUrl = quality.getM3u8_url();
            item.type = TextUtils.isEmpty(quality.getVideo_url()) ? "m3u8" : quality.getFormat();
            item.setQuality(quality.getQuality());
            item.setFormat(quality.getFormat());
            item.setSize(quality.getSize());
            items.add(item);
        }
        VideoInfo info = new VideoInfo();
        info.setId(data.getGroup_id());
        info.setTitle(data.getName());
        info.setThumbnail(data.getThumbnail_url());
        info.setDuration(data.getVideo_duration());
        info.setPageUrl(data.getWeb_url());
        info.setItems(items);
        return info;
    }
}
