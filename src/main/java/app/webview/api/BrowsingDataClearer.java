package app.webview.api;

/**
 * Clears what the web views keep: caches, web storage, form data, passwords, site data and
 * location permissions.
 */
public interface BrowsingDataClearer {
    void clearWebStorage();

    void clearFormData();

    void clearHttpAuthCredentials();

    void clearAllCache();

    void clearUsernamePassword();

    void clearSiteData();

    void clearGeolocationPermissions();
}
