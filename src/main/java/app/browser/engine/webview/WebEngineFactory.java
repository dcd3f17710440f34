/*
 * Builds the page for a new page: when preloadIfNeeded is true it builds ModernWebPage, otherwise
 * LegacyWebPage, and passes updatePageLoadingTime to either one unchanged.
 */
package app.browser.engine.webview;

import android.content.Context;

import app.browser.engine.api.EngineProvider;
import app.browser.engine.api.WebPageView;

public class WebEngineFactory implements EngineProvider {
  @Override
  public WebPageView createWebPage(Context context, boolean updatePageLoadingTime, boolean preloadIfNeeded) {
    if(preloadIfNeeded) {
     return new ModernWebPage(context, updatePageLoadingTime);
    }
    else {
      return new LegacyWebPage(context, updatePageLoadingTime);
    }
  }
}
