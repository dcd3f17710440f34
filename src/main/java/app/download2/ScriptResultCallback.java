/*
 * Hands the result of an injected page script back to VideoPageHandler.requestVideoInfo, together
 * with the WebView and plain-host flag captured when the script was run; a non-String result fails
 * the cast.
 */
package app.download2;

import android.webkit.ValueCallback;

import app.webview.api.WebViewController;

public final class ScriptResultCallback implements ValueCallback {

    public final WebViewController webView;
    public final boolean isVideoPage;

    public ScriptResultCallback(WebViewController webView, boolean isVideoPage) {
        this.webView = webView;
        this.isVideoPage = isVideoPage;
    }

    @Override
    public final void onReceiveValue(Object result) {
        VideoPageHandler.requestVideoInfo(webView, isVideoPage, (String) result);
    }
}
