/*
 * Defines the operations a browser tab needs from the web view behind it, so callers can work with
 * any implementation through one type. It covers loading and navigation, find-in-page, running and
 * injecting scripts, screenshots, registering listeners, lifecycle control and queries on page
 * state. WebViewFactory picks the implementation.
 */
package app.browser.core.web.api;

import android.net.http.SslCertificate;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import app.browser.core.web.model.tab.TabListener;

import com.calnevia.browser.core.androidwebview.AWebView;
import com.calnevia.browser.core.apis.IKWebSettings;

import java.util.List;

public interface WebViewContract {

    /**
     * Returns the concrete AWebView, while getView returns it as a plain Android View for layout
     * code.
     */
    AWebView getWebView();
    IKWebSettings getSettings();
    /**
     * There are two tab listener slots, primary and secondary, so two parties can follow one tab's
     * events at the same time.
     */
    void setTabListener(TabListener listener);

    void setTabListenerSecondary(TabListener listener);

    /**
     * The flag asks for the URL to be loaded in the Android system WebView.
     */
    @Deprecated
    void loadUrlLegacy(String urlLegac, boolean forceLoadInAndroidWebview);
    /**
     * Matches are searched asynchronously and reported through the callback; isComplete is passed
     * along with the search text.
     */
    void findAllAsync(String findText, boolean isComplete, ValueCallback<String> result);
    void evaluateScript(String script);
    /**
     * The screenshot goes to the out path, and the callback receives a String result; inThread and
     * isHide control how the capture is done.
     */
    void saveScreenshot(String out, boolean inThread, boolean isHide, ValueCallback<String> callback);
    String getOriginalUrl();
    void setWebViewChromeClient(BrowserChromeClient client);
    void setWebViewClient(BrowserViewClient client);
    void setFindListener(FindListener listener);
    void setDownloadListener(DownloadListener listener);
    void addJavascriptInterface(Object o, String name);
    String getLoadUrl();
    String getUrl();
    String getTitle();
    void requestFocusNodeHref(Message hrefMsg);
    void clearMatches();
    void reloadPage();
    boolean isRendering();
    /**
     * onPause and onResume act on this view, while pauseTimers and resumeTimers below are declared
     * separately.
     */
    void onPause();
    void onResume();
    void setOnTouchEventListener(TouchEventListener listener);
    void setOnLongClickListener(View.OnLongClickListener listener);
    void clearFocus();
    HitTestResult getHitTestResult();
    void pauseTimers();
    void resumeTimers();
    void setDarkMode(boolean isDarkMode);
    void setCacheChangeListener(CacheChangeListener changeListener);
    int getVerticalScrollRange();
    int getProgress();
    boolean canGoBack();
    void clearHistory();
    void goBack();
    /**
     * The parameters keep their names as declared; implementations decide how the five strings map
     * onto the load.
     */
    void loadDataWithBaseURL(String url, String about_blank, String no_min, String encoding, String about);
    void clearSslPreferences();
    int getContentHeight();
    boolean isLoading();
    void clearWebViewState();
    void setOnScrollChangedListener(ScrollChangedListener mOnScrollListener);
    void destroy();
    void setBackgroundColor(int black);
    void stopLoading();
    void injectScript(String encodeToString);
    void setMixedContent(boolean b);
    View getView();
    SslCertificate getCertificate();
    void setPaused(boolean paused);
    /**
     * The video list is stored on the view, so getVideos returns whatever the last setVideos call
     * supplied.
     */
    void setVideos(List<app.browser.core.web.model.media.video.VideoItem> videos);
    List<app.browser.core.web.model.media.video.VideoItem> getVideos();
}
