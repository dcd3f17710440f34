package app.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.download2.VideoPageHandler;
import app.webview.api.WebViewController;

/**
 * The page's "PureMediaJs" bridge: a media element's source that a page script finds is probed
 * and, when it is a media file, joins the sniffed resources (DownloadQueue) that KResourceView
 * lists.
 */
public class WebTab {
    public final Context context;
    public final WebViewController host;

    public WebTab(Context context, WebViewController host) {
        this.context = context;
        this.host = host;
    }

    @JavascriptInterface
    public void onMediaFound(String title, String pageUrl, String src) {
        VideoPageHandler.enqueueMediaDownload(title, pageUrl, src);
    }
}
