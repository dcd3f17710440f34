package app.webview;

import android.webkit.ValueCallback;

/**
 * Captures its arguments so that PlainWebViewHost.evaluateJsStatic can be posted and run later with
 * those exact values.
 */
public final class LoadUrlTask implements Runnable {
    public final PlainWebViewHost owner;
    public final String url;
    public final ValueCallback callback;
    
    public LoadUrlTask(PlainWebViewHost owner, String url, ValueCallback callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PlainWebViewHost.evaluateJsOn(owner, url, callback);
    }
}
