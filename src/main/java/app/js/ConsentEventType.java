package app.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.util2.HandlerUtils;
import app.video.fetch.VideoInfoLoader;
import app.webview.api.WebViewController;
import video.VideoInfo;

/**
 * The page's "PureVideoDownloadJs" bridge. Page scripts report one video with its formats as a JSON
 * array of {videoUrl, quality, format}: onVideoFound when they find it (event 1282 activates the
 * float video button), onVideoInfoReady when getVideoInfo asked for it (event 1283 opens
 * VideoDownloadDialog2). Either way the tab keeps it for the float button.
 */
public class ConsentEventType {
    public final Context context;
    public final WebViewController host;

    public ConsentEventType(Context context, WebViewController host) {
        this.context = context;
        this.host = host;
    }

    @JavascriptInterface
    public void onVideoFound(String pageUrl, String title, String formatsJson) {
        report(1282, pageUrl, title, formatsJson);
    }

    @JavascriptInterface
    public void onVideoInfoReady(String pageUrl, String title, String formatsJson) {
        report(1283, pageUrl, title, formatsJson);
    }

    public final void report(int event, String pageUrl, String title, String formatsJson) {
        VideoInfo info = VideoInfoLoader.parseVideoInfo(pageUrl, title, formatsJson);
        if (info == null || !info.isValid()) {
            return;
        }
        HandlerUtils.post2(() -> {
            host.setVideoData(info);
            MainThreadDispatcher.getInstance().post(new TaggedValue(event, info));
        });
    }
}
