/*
 * Implements BrowsingDataClearer through the WebView storage singletons and the app's own
 * databases, one kind of data per method. Every method wraps its work in try/catch and only prints
 * the stack trace on failure, so callers get no signal that clearing failed. clearAllCache
 * combines steps: it clears web storage, then the current tab's cache, then WebView's shared
 * cache.
 */
package app.webview;

import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import app.webview.api.BrowsingDataClearer;
import app.res.AppComponents;
import app.tab.TabImpl;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.tabmodel.TabManager;

/**
 * {@link BrowsingDataClearer} clearing browsing data from the WebView stack.
 */
public class WebDataCleaner implements BrowsingDataClearer {

    public Context context;
    /**
     * Fetched once in the constructor; clearing form data, HTTP auth credentials and saved
     * passwords all goes through this instance.
     */
    public WebViewDatabase webViewDatabase;

    public WebDataCleaner(Context context) {
        this.context = context;
        webViewDatabase = WebViewDatabase.getInstance(context);
    }


    @Override
    public void clearWebStorage() {
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFormData() {
        try {
            webViewDatabase.clearFormData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void clearHttpAuthCredentials() {
        try {
            webViewDatabase.clearHttpAuthUsernamePassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearAllCache() {
        try {
            // All steps share one try block, so an exception in any step skips every step after
            // it.
            clearWebStorage();
            // The tab model and its current tab are each null-checked, so a missing tab does not
            // stop the WebView-wide clear below.
            TabManager model = AppComponents.getInstance().getTabModel();
            if (model != null) {
                TabImpl tab = model.getCurrentTab();
                if (tab != null) {
                    tab.clearCache(true);
                }
            }
            // A temporary WebView is built only to reach clearCache(true), which clears the
            // app-wide cache used by all WebViews, including disk files. It is then destroyed
            // right away.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearUsernamePassword() {
        try {
            webViewDatabase.clearUsernamePassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearSiteData() {
        try {
            // Only the history held by BrowserDatabaseManager is deleted here; web storage and
            // geolocation grants have their own methods.
            BrowserDatabaseManager.getInstance().deleteHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearGeolocationPermissions() {
        try {
            GeolocationPermissions.getInstance().clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
