/*
 * Creates a tab's content for a session: a download listener when the URL's host is newtab, or a
 * KWebPage for any other non-empty URL. Both createTab methods choose the kind through getUrlType
 * and return null for an empty URL, so PageDownloadListener and KWebPage are returned under the
 * TabWebView type. The page builders differ only in starting from a PageListener or from a URL and
 * title, and in the final flag passed to initPage.
 */
package app.browser.page.util;

import app.browser.core.engine.impl.download.PageDownloadListener;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.vs.browser.core.impl.view.KWebPage;

import app.browser.tabs.util.BrowserTab;

public class PageFactory {

  public static PageDownloadListener createDownloadListener(
    Activity activity,
    TabSession t
  ) {
    // Gets the application context and the session id, not the activity itself.
    return new PageDownloadListener(activity.getApplicationContext(), t.getSessionId());
  }

  public static KWebPage createPageFromWebView(
    String url, PageListener pageListener,
    Activity activity,
    TabSession tab) {

    KWebPage kWebPage = new KWebPage(activity);
    kWebPage.initPageWithRequest(url, pageListener, activity, tab, false);
    return kWebPage;
  }

  public static KWebPage createPage(
      String url,String title,
      Activity activity,
      TabSession tab) {

    KWebPage kWebPage = new KWebPage(activity);
    kWebPage.initPage(url, title, activity, tab, false);
    return kWebPage;
  }

  public static KWebPage createPageForeground(
    String url,String title,
    Activity activity,
    TabSession tab) {

    KWebPage kWebPage = new KWebPage(activity);
    // Differs from createPage only in passing true as the last initPage argument.
    kWebPage.initPage(url, title, activity, tab, true);
    return kWebPage;
  }

  public static TabWebView createTabForPage(PageListener pageListener, TabSession session, BrowserTab tab, Activity activity) {
    String url = pageListener.getUrl();
    switch(getUrlType(url)) {
      case 1: {
        return createDownloadListener(activity, session);
      }
      case 2: {
        if("v://newwindow/".equals(url)) {
          pageListener.setUrl("");
        }
        return createPageFromWebView(null, pageListener, activity, session);
      }
    }
    // An empty URL gives type -1, which matches no case and ends here.
    return null;
  }

  public static TabWebView createTabForUrl(String url, TabSession session, BrowserTab tab, Activity activity) {
    switch(getUrlType(url)) {
      case 1: {
        return createDownloadListener(activity, session);
      }
      case 2: {
        return createPage(null, "v://newwindow/".equals(url)? "" : url, activity, session);
      }
    }
    return null;
  }

  // -1 for an empty url, 1 for the "newtab" host, 2 for any other url
  public static int getUrlType(String url) {
    int result = -1;
    if(!TextUtils.isEmpty(url)) {
      Uri uri = Uri.parse(url);
      if("newtab".equals(uri.getHost())) {
        result = 1;
      }
      else {
        result = 2;
      }
    }
    return result;
  }
}
