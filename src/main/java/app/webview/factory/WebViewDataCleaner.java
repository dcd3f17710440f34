/*
 * Clears the data that browsing leaves behind, one category per method: cache and web storage,
 * form data, HTTP auth, geolocation grants, saved passwords and app preferences. Each method
 * catches and prints its own exceptions, so a failed step never reaches the caller and gives it no
 * signal.
 */
package app.webview.factory;

import app.browser.core.web.KManagerFactory;
import app.browser.core.web.api.BrowsingDataCleaner;
import app.browser.core.web.model.tab.BrowserTab;
import app.browser.core.web.model.tabs.IManager;
import app.browser.core.web.prefs.PreferenceStore;

import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * BrowsingDataCleaner的实现类，用来清除产生的垃圾数据。
 */
public class WebViewDataCleaner implements BrowsingDataCleaner {

    public Context context;
    /**
     * Fetched once in the constructor and shared by the form, HTTP auth and password methods.
     */
    public android.webkit.WebViewDatabase database;

    public WebViewDataCleaner(Context context) {
        this.context = context;
        this.database = android.webkit.WebViewDatabase.getInstance(context);
    }

    @Override
    public void clearCache() {
        try {
            // clearAllStorage catches its own errors, so the cache steps after it still run if it
            // fails.
            clearAllStorage();
            IManager manager = KManagerFactory.getInstance().getTabManager();
            if (manager != null) {
                BrowserTab tab = manager.getCurrentTab();
                if (tab != null) {
                    // The open tab's cache is cleared first, when a tab manager and a current tab
                    // exist.
                    tab.clearCache(true);
                }
            }
            // A temporary WebView clears the cache even when no tab is open. It is destroyed
            // straight away so that it does not leak. Creating a WebView needs the UI thread, so
            // call this method there.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllStorage() {
        try {
            // Deletes web storage data for all origins through the shared WebStorage instance.
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFormData() {
        try {
            database.clearFormData();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearHttpAuth() {
        try {
            database.clearHttpAuthUsernamePassword();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearGeolocation() {
        try {
            GeolocationPermissions.getInstance().clearAll();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearUsernamePassword() {
        try {
            database.clearUsernamePassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearPreferences() {
        try {
            // Clears the app's own PreferenceStore, not WebView data.
            PreferenceStore.getInstance().clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
