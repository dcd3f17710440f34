/*
 * Holds one shared set of browser services behind a static instance: init builds it once from a
 * Context, and getInstance hands it back, or null before init has run. The constructor creates a
 * DefaultWebViewFactory, then initializes the two database singletons, the preference-backed web
 * settings and the adblock manager with the same Context. The ScriptCallback and
 * BrowsingDataClearer are built lazily on their first get call, while the tab model exists only
 * between initTabModel and destroyTabModel.
 */
package app.res;

import android.app.Activity;
import android.content.Context;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.BrowserDatabaseService;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModelImpl;

import app.webview.CookieStoreImpl;
import app.webview.WebDataCleaner;
import app.webview.DefaultWebViewFactory;

import app.webview.api.BrowsingDataClearer;
import app.webview.api.ScriptCallback;
import app.webview.api.WebViewFactory;

import adblock.filter.AdblockManager;

public class AppComponents {
    public static AppComponents instance;
    public final Context appContext;
    public final IWebSettings webSettings;
    public final WebViewFactory historyStore;
    public ScriptCallback dataStore;
    public BrowsingDataClearer fileStore;
    public TabManager tabModel;//Tab Manager

    public AppComponents(Context context) {
        this.appContext = context;
        this.historyStore = new DefaultWebViewFactory();
        BrowserDatabaseManager.getInstance().init(context);
        BrowserDatabaseService.getInstance().init(context);      // user scripts
        this.webSettings = PreferenceWebSettings.getInstance(context);  //Web Settings
        AdblockManager.getInstance().init(context);              // Adblock
    }

    public static AppComponents getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls, even with another Context, keep the
     * first one.
     */
    public static void init(Context context) {
        if (null == instance) {
            instance = new AppComponents(context);
        }
    }

    /**
     * Keeps an existing tab model and ignores the new activity and panel position, so call
     * destroyTabModel first to rebuild with new arguments.
     */
    public void initTabModel(Activity activity, int panelPosition) {
        if (null == tabModel) {
            tabModel = new TabModelImpl(activity, panelPosition);
        }
    }

    /**
     * Clearing the field after destroy lets a later initTabModel create a fresh model and makes a
     * repeated call do nothing.
     */
    public void destroyTabModel() {
        if (null != tabModel) {
            tabModel.destroy();
            tabModel = null;
        }
    }

    /**
     * Built from appContext on the first call and the same object returned on every later call.
     */
    public ScriptCallback getDataStore() {
        if (null == dataStore) {
            dataStore = new CookieStoreImpl(appContext);
        }
        return dataStore;
    }

    /**
     * Returns null before initTabModel and after destroyTabModel.
     */
    public TabManager getTabModel() {
        return tabModel;
    }

    public BrowsingDataClearer getFileStore() {
        if (null == fileStore) {
            fileStore = new WebDataCleaner(appContext);
        }
        return fileStore;
    }

    public IWebSettings getWebSettings() {
        return webSettings;
    }

    public WebViewFactory getHistoryStore() {
        return historyStore;
    }
}
