/*
 * Abstraction for driving a web view: loading and navigation, find-in-page, script execution and
 * JavaScript interfaces, timers and lifecycle, cache and form data, and holders for image and
 * video data. Listener and callback setters route WebView events out to callers. PlainWebViewHost
 * is one implementation, backed by AWebView.
 */
package app.webview.api;

import android.net.http.SslCertificate;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.apis.IKWebSettings;

import java.util.List;

import media.ImageData;
import video.VideoInfo;
import app.tab.LoadUrlParams;

public interface WebViewController {
    void pauseTimers();

    void clearFormData();

    void reload();

    void findNext(boolean forward);

    void clearCache(boolean includeDiskFiles);

    void loadRequest(LoadUrlParams params);

    boolean isDarkModeSupported();

    void resumeTimers();

    /**
     * In PlainWebViewHost, a true forceExecute evaluates the script at once, and false posts it to
     * run later.
     */
    void runScript(String script, boolean forceExecute);

    void goForward();

    boolean canGoForward();

    void stopLoading();

    void findAllMatches(String query);

    void clearMatches();

    void addJsInterface(Object object, String name);

    void runScriptWithCallback(String script, boolean forceExecute, ValueCallback callback);

    void requestVideoInfo();

    void requestFocusNodeHref(Message message);

    void clearVideos();

    void removeJsInterface(String name);

    void cancelRequest(LoadUrlParams params);

    void runScriptEx(String script, boolean flag1, boolean flag2, ValueCallback callback);

    boolean canGoBack();

    void destroy();

    SslCertificate getCertificate();

    int getContentHeight();

    HitTestResultApi getHitTestResult();

    ImageData getImageData();

    /**
     * In PlainWebViewHost, a later setLoadUrl can move getLoadUrl, while getOriginalUrl keeps the
     * URL from the last load call.
     */
    String getLoadUrl();

    String getOriginalUrl();

    int getProgress();

    IKWebSettings getSettings();

    String getTitle();

    String getUrl();

    int getVerticalScrollRange();

    VideoInfo getVideoData();

    List getVideos();

    /**
     * In PlainWebViewHost, getView and getWebView return the same AWebView, one typed as a plain
     * View.
     */
    View getView();

    AWebView getWebView();

    void goBack();

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void onPause();

    void onResume();

    void setBackgroundColor(int color);

    void setCacheChangeListener(CacheChangeListener listener);

    void setDarkMode(boolean enabled);

    void setDownloadListener(DownloadListener2 listener);

    void setFindListener(FindListener listener);

    void setImageData(ImageData data);

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setOnScrollChangedListener(OnScrollChangedListener listener);

    void setOnTouchEventListener(TouchEventListener listener);

    void setVideoData(VideoInfo data);

    void setVideos(List videos);

    void setWebViewChromeClient(WebChromeCallback chromeClient);

    void setWebViewClient(WebViewClientCallback client);
}
