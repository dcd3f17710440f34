/*
 * Implements ScriptCallback on the process-wide WebView CookieManager. getCookie returns the
 * cookie string that manager holds for the given URL, and clearCookies removes every cookie. The
 * constructor fetches both cookie singletons, so it needs a valid Context.
 */
package app.webview;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import app.webview.api.ScriptCallback;

/**
 * {@link ScriptCallback} backed by the WebView {@link CookieManager}.
 */
public class CookieStoreImpl implements ScriptCallback {

    public CookieManager cookieManager;
    public CookieSyncManager cookieSyncManager;

    public CookieStoreImpl(Context context) {
        cookieManager = CookieManager.getInstance();
        cookieSyncManager = CookieSyncManager.createInstance(context);
    }

    @Override
    public String getCookie(String script) {
        return cookieManager.getCookie(script);
    }

    @Override
    public void clearCookies() {
        // Removal runs asynchronously, and the empty callback discards its success flag, so
        // callers cannot wait for completion.
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
                // no-op
            }
        });
    }
}
