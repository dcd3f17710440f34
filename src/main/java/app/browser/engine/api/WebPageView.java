/*
 * Declares the operations the app uses on a single browser page: navigation and history, loading
 * state and progress, find-in-page, JavaScript evaluation and injection, listener and client
 * registration, display modes, lifecycle calls, and access to the underlying view, settings,
 * certificate and collected video items. WebEngineFactory hands out one of two implementations
 * under this type.
 */
package app.browser.engine.api;

import android.net.http.SslCertificate;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import com.vs.browser.core.androidwebview.AWebView;
import com.vs.browser.core.apis.IKWebSettings;

import java.util.List;

import app.browser.core.engine.impl.media.video.VideoItem;
import app.browser.core.engine.impl.page.PageListener;

public interface WebPageView {
  
  /**
   * Takes the same PageListener type as setPageCallback.
   */
  void setPageListener(PageListener pageListener);
  
  void clearFormData();
  
  void onDestroyed();

  boolean canGoForward();
  
  void onResume();
  
  void onPause();

  String getUrl();

  @Deprecated
  void loadUrl(String urlToLoad, boolean v);

  void requestFocusNodeHref(Message message);

  HitTestResult getHitTestResult();

  void stopLoading();

  boolean isLoading();

  void clearCache();

  /**
   * Find results arrive through the callback instead of as a return value.
   */
  void findText(String searchText, boolean incremental, ValueCallback<String> callback);

  void clearMatches();

  boolean canGoBack();

  int getVerticalScrollRange();

  void setFullscreen(boolean isInFullscreen);

  void zoomOut();

  String getOriginalUrl();

  void evaluateJavascript(String script);

  String getTitle();

  void setDownloadListener(DownloadListener listener);

  void setCacheChangeListener(CacheListener listener);

  void goBack();

  void reload();

  void queryPageContent(String js, boolean onlyTitle, boolean trimWhitespace, ValueCallback<String> callback);

  void setPageCallback(PageListener callback);

  void setOnLongClickListener(View.OnLongClickListener listener);

  int getProgress();

  void setOnTouchEventListener(TouchListener listener);

  View getView();

  void destroy();

  SslCertificate getCertificate();

  void loadDataWithBaseURL(String baseUrl, String htmlData, String mimeType, String encoding, String historyUrl);

  void setTitle(String text);

  List<VideoItem> getVideos();

  void setVideos(List<VideoItem> mVideoList);

  int getContentHeight();

  void clearHistory();

  void addJavascriptInterface(Object object, String name);

  void setWebViewChromeClient(ChromeClient chromeClient);

  void setFindListener(FindListener listener);

  void setOnScrollChangedListener(ScrollListener listener);

  void setWebViewClient(WebClient webClient);

  /**
   * Returns the concrete AWebView, while getView returns only a plain View.
   */
  AWebView getWebView();

  IKWebSettings getSettings();

  /**
   * Night mode and dark mode are set through two separate switches.
   */
  void setNightMode(boolean enable);

  void setDarkMode(boolean enable);

  void clearJavascriptState();

  void setBackgroundColor(int color);

  /**
   * A separate accessor from getUrl and getOriginalUrl.
   */
  String getLoadUrl();
}
