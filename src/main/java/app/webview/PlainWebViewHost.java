/*
 * Wraps one AWebView behind the WebViewController interface, so callers drive loading, navigation,
 * find-in-page, script execution and lifecycle without touching the WebView directly. The
 * constructor builds the view, wraps its settings, installs the client and chrome adapters and
 * registers the download and find listeners once. Later setter calls only swap the delegates or
 * listener fields that those adapters and lambdas read. The loadUrl and originalUrl fields record
 * the last requested URL, so getUrl and reload still have an answer when the WebView reports none
 * or is queried off the main thread. The image, video and video-list fields are plain holders set
 * and read from outside.
 */
package app.webview;

import android.content.Context;
import android.net.http.SslCertificate;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.apis.IKWebSettings;

import java.util.HashMap;
import java.util.List;

import media.ImageData;
import video.VideoInfo;
import app.tab.LoadUrlParams;
import app.util2.HandlerUtils;
import app.util2.UrlUtils;
import app.webview.api.CacheChangeListener;
import app.webview.api.DownloadListener2;
import app.webview.api.FindListener;
import app.webview.api.HitTestResultApi;
import app.webview.api.OnScrollChangedListener;
import app.webview.api.TouchEventListener;
import app.webview.api.WebChromeCallback;
import app.webview.api.WebViewClientCallback;
import app.webview.api.WebViewController;

public class PlainWebViewHost implements WebViewController {
    public final AWebView webView;
    public final WebSettingsAdapter settings;
    public WebViewClientAdapter webClient;
    public ChromeClientAdapter chromeClient;
    public DownloadListener2 downloadListener;
    public FindListener findListener;
    /**
     * Last URL given to loadRequest, to loadDataWithBaseURL or to a non-empty setLoadUrl; getUrl
     * falls back to it when the WebView has no URL of its own.
     */
    public String loadUrl;
    /**
     * Set together with loadUrl by loadRequest and loadDataWithBaseURL. setLoadUrl leaves it
     * untouched, so the two fields can differ after a setLoadUrl call.
     */
    public String originalUrl;
    public ImageData imageData;
    public VideoInfo videoData;
    /**
     * Held by reference; clearVideos empties this same list object, so a caller still holding it
     * from getVideos sees it emptied.
     */
    public List videos;

    /**
     * Order matters here. The settings adapter wraps the WebView's own WebSettings, and both
     * client adapters must exist before setWebViewClient or setWebViewChromeClient is called,
     * because those use webClient and chromeClient directly. privateBrowsing is passed only to
     * WebSettingsAdapter.
     */
    public PlainWebViewHost(Context context, boolean privateBrowsing) {
        this.webView = new AWebView(context);
        this.settings = new WebSettingsAdapter(this.webView, this.webView.getSettings(), privateBrowsing);
        this.initWebViewClient();
        this.initChromeClient();
        this.bindDownloadListener();
        this.bindFindListener();
    }

    /**
     * Static entry point that just delegates to evaluateJs on the given host.
     */
    public static void evaluateJsOn(PlainWebViewHost host, String javascript, ValueCallback callback) {
        host.evaluateJs(javascript, callback);
    }

    private void bindDownloadListener() {
        // Registered once. The lambda reads downloadListener at event time through
        // notifyDownloadStart, so setDownloadListener can replace or clear it later without
        // touching the WebView.
        this.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            PlainWebViewHost.this.notifyDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    private void bindFindListener() {
        this.webView.setFindListener((activeMatchOrdinal, numberOfMatches, isDoneCounting) -> {
            PlainWebViewHost.this.notifyFindResult(activeMatchOrdinal, numberOfMatches, isDoneCounting);
        });
    }

    private void notifyDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // With no listener set, the download event is dropped.
        if (this.downloadListener != null) {
            this.downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    private void initChromeClient() {
        this.chromeClient = new ChromeClientAdapter();
        this.webView.setWebChromeClient(this.chromeClient);
    }

    private void initWebViewClient() {
        // The adapter is given this host. setWebViewClient later swaps only its listener and
        // leaves the WebView's client in place.
        this.webClient = new WebViewClientAdapter(this);
        this.webView.setWebViewClient(this.webClient);
    }

    private void notifyFindResult(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // Find results that arrive while no FindListener is set are discarded.
        if (this.findListener != null) {
            this.findListener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
        }
    }

    @Override
    public void pauseTimers() {
        this.webView.pauseTimers();
    }

    @Override
    public void clearFormData() {
        this.webView.clearFormData();
    }

    @Override
    public void reload() {
        // If the WebView already has a URL, it reloads in place. Otherwise it loads getUrl(),
        // which on the main thread falls back to loadUrl and then to the empty string.
        if (this.webView != null) {
            if (UrlUtils.isNotEmpty(this.webView.getUrl())) {
                this.webView.reload();
            } else {
                this.webView.loadUrl(this.getUrl());
            }
        }
    }

    @Override
    public void findNext(boolean forward) {
        this.webView.findNext(forward);
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        this.webView.clearCache(includeDiskFiles);
    }

    @Override
    public void loadRequest(LoadUrlParams param) {
        // The headers map from LoadUrlParams goes to the two-argument loadUrl whenever it is
        // non-null; an empty map still takes that path.
        String url = param.getUrl();
        HashMap headers = param.getHeaders();
        if (headers != null) {
            this.webView.loadUrl(url, headers);
        } else {
            this.webView.loadUrl(url);
        }

        // Both fields take the requested URL as given. getUrl still prefers the WebView's own URL
        // when one is available on the main thread.
        this.loadUrl = url;
        this.originalUrl = url;
    }

    @Override
    public boolean isDarkModeSupported() {
        return this.settings.isDarkModeSupported();
    }

    @Override
    public void resumeTimers() {
        this.webView.resumeTimers();
    }

    @Override
    public void runScript(String script, boolean ex) {
        // Same as runScriptWithCallback with no callback; ex decides between immediate evaluation
        // and posting.
        this.runScriptWithCallback(script, ex, null);
    }

    @Override
    public void goForward() {
        this.webView.goForward();
    }

    @Override
    public boolean canGoForward() {
        return this.webView.canGoForward();
    }

    @Override
    public void stopLoading() {
        this.webView.stopLoading();
    }

    @Override
    public void findAllMatches(String query) {
        this.webView.findAllAsync(query);
    }

    @Override
    public void clearMatches() {
        this.webView.clearMatches();
    }

    @Override
    public void addJsInterface(Object obj, String interfaceName) {
        this.webView.addJavascriptInterface(obj, interfaceName);
    }

    public final void evaluateJs(String javascript, ValueCallback callback) {
        // Any exception from evaluateJavascript is printed and swallowed, so callers get no error
        // signal.
        if (this.webView != null) {
            try {
                this.webView.evaluateJavascript(javascript, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike reload(), this issues a fresh loadUrl of the current URL instead of calling
     * WebView.reload(). It uses the same getUrl() fallback when the WebView has no URL.
     */
    public void reloadCurrentUrl() {
        if (this.webView != null) {
            String url = this.webView.getUrl();
            if (UrlUtils.isNotEmpty(url)) {
                this.webView.loadUrl(url);
            } else {
                this.webView.loadUrl(this.getUrl());
            }
        }
    }

    @Override
    public void runScriptWithCallback(String script, boolean direct, ValueCallback cb) {
        // With direct set to true, the script is evaluated right away on the calling thread.
        // Otherwise a LoadUrlTask holding this host, the script and the callback is posted through
        // HandlerUtils.post2.
        if (direct) {
            this.evaluateJs(script, cb);
        } else {
            HandlerUtils.post2(new LoadUrlTask(this, script, cb));
        }

    }

    public void setLoadUrl(String url) {
        // Null or empty URLs are ignored, so a blank value cannot overwrite the getUrl fallback;
        // originalUrl is not changed.
        if (!UrlUtils.isEmpty(url)) {
            this.loadUrl = url;
        }
    }

    @Override
    public void requestVideoInfo() {
        // Calls the page-side getVideoInfo function with the document URL at once and discards the
        // result, since no callback is passed.
        this.runScriptWithCallback("getVideoInfo(document.URL)", true, null);
    }

    @Override
    public void requestFocusNodeHref(Message msg) {
        this.webView.requestFocusNodeHref(msg);
    }

    @Override
    public void clearVideos() {
        // Empties the list and then drops the reference; with no list held it does nothing.
        if (this.videos != null) {
            this.videos.clear();
            this.videos = null;
        }
    }

    @Override
    public void removeJsInterface(String name) {
        this.webView.removeJavascriptInterface(name);
    }

    @Override
    public void cancelRequest(LoadUrlParams param) {
    }

    @Override
    public void runScriptEx(String script, boolean direct, boolean arg2, ValueCallback cb) {
        this.runScriptWithCallback(script, direct, cb);
    }

    @Override
    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    @Override
    public void destroy() {
        if (this.webView != null) {
            this.webView.destroy();
        }

    }

    @Override
    public SslCertificate getCertificate() {
        return this.webView.getCertificate();
    }

    @Override
    public int getContentHeight() {
        return this.webView.getContentHeight();
    }

    @Override
    public HitTestResultApi getHitTestResult() {
        // Exceptions from getHitTestResult are printed and treated as no result.
        WebView.HitTestResult result = null;

        try {
            result = this.webView.getHitTestResult();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HitTestData hitTestData;
        // Returns null when no result was obtained; otherwise the platform result is wrapped in
        // HitTestData to fit HitTestResultApi.
        if (result != null) {
            hitTestData = new HitTestData(result);
        } else {
            hitTestData = null;
        }

        return hitTestData;
    }

    @Override
    public ImageData getImageData() {
        return this.imageData;
    }

    @Override
    public String getLoadUrl() {
        return this.loadUrl;
    }

    @Override
    public String getOriginalUrl() {
        return this.originalUrl;
    }

    @Override
    public int getProgress() {
        return this.webView.getProgress();
    }

    @Override
    public IKWebSettings getSettings() {
        return this.settings;
    }

    @Override
    public String getTitle() {
        // Yields an empty string rather than throwing only when the WebView reference is null.
        return this.webView != null ? this.webView.getTitle() : "";
    }

    @Override
    public String getUrl() {
        String url;
        // The WebView is only queried on the main thread; elsewhere the last loaded URL is used
        if (HandlerUtils.isMainThread()) {
            url = this.webView.getUrl();
        } else {
            url = null;
        }

        // A null or empty value from the WebView, or the off-thread null, falls back to loadUrl
        // and then to "". For example, a background call after loadRequest returns the requested
        // URL, and a call before any load returns "".
        if (!UrlUtils.isNotEmpty(url)) {
            url = this.loadUrl;
            if (url == null) {
                url = "";
            }
        }

        return url;
    }

    @Override
    public int getVerticalScrollRange() {
        return this.webView.getVerticalScrollRange();
    }

    @Override
    public VideoInfo getVideoData() {
        return this.videoData;
    }

    @Override
    public List getVideos() {
        return this.videos;
    }

    @Override
    public View getView() {
        return this.webView;
    }

    @Override
    public AWebView getWebView() {
        return this.webView;
    }

    @Override
    public void goBack() {
        this.webView.goBack();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // baseUrl is recorded in both fields even when null, in which case getUrl falls back to ""
        // if the WebView also reports no URL.
        this.loadUrl = baseUrl;
        this.originalUrl = baseUrl;
    }

    @Override
    public void onPause() {
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.webView.setBackgroundColor(color);
    }

    @Override
    public void setCacheChangeListener(CacheChangeListener cacheChangeListener) {
    }

    @Override
    public void setDarkMode(boolean arg2) {
        // Dark mode is handled by the settings adapter, which isDarkModeSupported also consults.
        this.settings.setDarkMode(arg2);
    }

    @Override
    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void setFindListener(FindListener arg2) {
        this.findListener = arg2;
    }

    @Override
    public void setImageData(ImageData imageData) {
        // Only the first image data is kept; later ones are released
        if (this.imageData == null) {
            this.imageData = imageData;
        } else {
            imageData.release(imageData.getContent());
        }

    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.webView.setOnLongClickListener(listener);
    }

    @Override
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.webView.setOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    public void setOnTouchEventListener(TouchEventListener listener) {
        AWebView view = this.webView;
        view.setOnTouchEventListener(listener);
    }

    @Override
    public void setVideoData(VideoInfo videoData) {
        this.videoData = videoData;
    }

    @Override
    public void setVideos(List videos) {
        this.videos = videos;
    }

    @Override
    public void setWebViewChromeClient(WebChromeCallback callback) {
        // Only the delegate inside the adapter installed by the constructor changes; the WebView
        // keeps the same WebChromeClient.
        this.chromeClient.setDelegate(callback);
    }

    @Override
    public void setWebViewClient(WebViewClientCallback webViewClient) {
        // Swaps the listener inside the constructor's WebViewClientAdapter and does not replace
        // the WebView's client.
        this.webClient.setListener(webViewClient);
    }
}
