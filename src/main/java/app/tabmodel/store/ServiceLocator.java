/*
 * Builds the tab, history, session and cache stores from one context and listener and shares them
 * through a single static instance. The synchronized getInstance guards the null check, so
 * concurrent first calls construct only one.
 */
package app.tabmodel.store;

import android.content.Context;

import store.StoreListener;

public class ServiceLocator {

    /**
     * Public and writable, so it can be replaced outside getInstance; constructing directly makes
     * a separate locator that is not stored here.
     */
    public static ServiceLocator instance;

    public TabStore tabStore;
    public HistoryStore historyStore;
    public SessionStore sessionStore;

    public CacheStore cacheStore;

    public ServiceLocator(Context context, StoreListener listener) {
        // Every store gets the application-wide context rather than the caller's, and all four
        // share the same listener.
        Context appContext = context.getApplicationContext();
        tabStore = new TabStore(appContext, listener);
        historyStore = new HistoryStore(appContext, listener);
        sessionStore = new SessionStore(appContext, listener);
        cacheStore = new CacheStore(appContext, listener);
    }

    /* Lazily creates the single shared instance; later arguments are ignored. */
    public static synchronized ServiceLocator getInstance(Context context, StoreListener listener) {
        if (instance == null) {
            instance = new ServiceLocator(context, listener);
        }
        return instance;
    }

    public TabStore getTabStore() {
        return tabStore;
    }

    public HistoryStore getHistoryStore() {
        return historyStore;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }
}
