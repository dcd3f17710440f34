package app.webview;

import android.webkit.ValueCallback;

/**
 * Captures its arguments so that WebViewWrapper.evaluateJsStatic can be posted and run later with
 * those exact values.
 */
public final class LoadUrlTask implements Runnable {
    public final WebViewWrapper owner;
    public final String url;
    public final ValueCallback callback;
    
    public LoadUrlTask(WebViewWrapper owner, String url, ValueCallback callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        WebViewWrapper.evaluateJsStatic(owner, url, callback);
    }
}
