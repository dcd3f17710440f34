/*
 * Single no-argument notification for cache changes.
 */
package app.webview.api;

public interface CacheChangeListener {
    void onCacheChanged();
}
