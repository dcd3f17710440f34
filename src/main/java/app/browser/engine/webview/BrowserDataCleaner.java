/*
 * Wipes browser data held by the platform WebView stack: web storage, form data, HTTP auth
 * credentials, saved passwords, geolocation grants, cookies and the cache. Each method wraps its
 * platform calls in try/catch and only prints the stack trace, so a failure can leave data partly
 * cleared with no signal to the caller. The constructor looks up the WebViewDatabase that the
 * form, auth and password methods share.
 */
package app.browser.engine.webview;

import app.browser.core.engine.BrowserInstance;
import app.browser.core.engine.adblock.AdblockWhitelistManager;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import app.browser.page.util.TabSession;
import app.browser.tabs.util.BrowserTab;

public class BrowserDataCleaner implements app.browser.core.engine.api.BrowserDataCleaner {

  public Context context;
  public WebViewDatabase webViewDatabase;

  public BrowserDataCleaner(Context context){
    this.context = context;
    webViewDatabase = WebViewDatabase.getInstance(context);
  }

  /**
   * Also called first by clearAllCache.
   */
  public void clearWebStorage(){
    try {
      WebStorage.getInstance().deleteAllData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void clearFormData(){
    try {
      this.webViewDatabase.clearFormData();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void clearHttpAuthData(){
    try {
      this.webViewDatabase.clearHttpAuthUsernamePassword();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void clearAllCache() {
    try {
      this.clearWebStorage();
      // Marks the current tab's session with setSkipRestore(true); a missing tab or session only
      // skips this step.
      BrowserTab symbianTab = BrowserInstance.getInstance().getCurrentBrowserTab();
      if (symbianTab != null) {
        TabSession symbianWebPageView = symbianTab.getSession();
        if (symbianWebPageView != null) {
          symbianWebPageView.setSkipRestore(true);
        }
      }

      // A temporary WebView is created just to call clearCache(true), which also removes disk
      // files, and is destroyed straight away.
      WebView webView = new WebView(this.context);
      webView.clearCache(true);
      webView.destroy();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void clearGeolocation() {
    try {
      GeolocationPermissions.getInstance().clearAll();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void clearUsernamePassword(){
    try {
      this.webViewDatabase.clearUsernamePassword();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void clearCookies() {
    try {
      // Clearing cookies also clears the adblock whitelist.
      AdblockWhitelistManager.getInstance().clear();
      // No completion callback is passed; flush then writes the emptied cookie store to storage.
      CookieManager.getInstance().removeAllCookies(null);
      CookieManager.getInstance().flush();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
