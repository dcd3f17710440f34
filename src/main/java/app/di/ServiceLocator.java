/*
 * Holds one app-wide set of services built from a Context: UI settings, the browser database
 * manager, the search engine manager, a website repository built on that same database manager,
 * and a product config provider. init must run before getInstance is used, because getInstance
 * returns null until then. A later init call keeps the first instance and ignores its own context.
 */
package app.di;

import android.content.Context;

import com.calnevia.browser.database.BrowserDatabaseManager;

import app.ads.WebsiteRepository;
import app.ads.WebsiteRepositoryImpl;

import app.settings.store.UiSettings;
import app.settings.store.UiSettingsStore;

import app.searchengine.SearchEngineManager;
import app.searchengine.SearchEngineProvider;

import app.config2.ConfigProvider;
import app.config2.ProductConfigProvider;

public class ServiceLocator {

    public static ServiceLocator INSTANCE;

    public static void init(Context context) {
        // This check-then-assign is not guarded by a lock, so init should be called from one
        // thread.
        if (INSTANCE == null) {
            INSTANCE = new ServiceLocator(context);
        }
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public final UiSettings prefsStore;
    public final BrowserDatabaseManager browserDatabase;
    public final ConfigProvider downloadTracker;
    public final WebsiteRepository adRepository;
    public final SearchEngineProvider userStore;
    public final Context context;

    public ServiceLocator(Context context) {
        this.context = context;
        prefsStore = new UiSettingsStore(context);
        // The database manager is created before the repository because the repository is given
        // this same instance rather than a new one.
        browserDatabase = new BrowserDatabaseManager(context);
        userStore = new SearchEngineManager(context);
        adRepository = new WebsiteRepositoryImpl(context, browserDatabase);
        downloadTracker = new ProductConfigProvider(context);

    }


    public BrowserDatabaseManager getBrowserDatabase() {
        return browserDatabase;
    }


    public UiSettings getPrefsStore() {
        return prefsStore;
    }

    public ConfigProvider getDownloadTracker() {
        return downloadTracker;
    }


    public WebsiteRepository getAdRepository() {
        return adRepository;
    }

    public SearchEngineProvider getUserStore() {
        return userStore;
    }

}
