/*
 * Declares what the tab layer needs from a tab's content: loading and navigation, history,
 * security state, find-in-page, zoom, display options, lifecycle callbacks and forwarded activity
 * results. PageFactory returns both its download listener and KWebPage under this type.
 */
package app.browser.page.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.browser.core.engine.api.FindListener;

public interface TabWebView {
  
  void reload();
  
  void setLoadOptions(boolean autoFillForms, boolean allowThirdPartyCookies);
  
  void onDestroyed();

  boolean canGoForward();
  
  Bitmap getFavicon();
  
  int getType();
  
  boolean isPrivate();
  
  boolean isAttached();
  
  void loadUrl(String urlToLoad, boolean v);
  
  void clearFormData();
  
  void onResume();
  
  void onPause();
  
  View getProviderWebView();

  boolean canGoBack();
  
  String getUserAgentString();

  void zoomIn();

  void zoomOut();

  /**
   * A yes-or-no security check next to the finer int from getSecurityLevel.
   */
  boolean isSecure();

  int getSecurityLevel();

  void stopLoading();

  boolean isLoading();

  void setFullscreen(boolean isInFullscreen);

  String getUrl();

  void setFindListener(FindListener listener);

  void cancelFind();

  void setSwipeRefresh(boolean status);

  void setForceRoom(boolean forceRoom);

  View getView();

  void destroy();

  void goBack();

  int getProgress();

  void setTitle(String text);

  String getTitle();

  void setPageListener(PageListener pageListener);

  void clearCache();

  void clearHistory();

  /**
   * Forwards an Activity result to the content with the same three arguments
   * Activity.onActivityResult receives.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);

  void setNightMode(boolean enable);
}
