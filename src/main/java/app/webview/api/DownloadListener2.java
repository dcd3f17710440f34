/*
 * Receives download requests that PlainWebViewHost forwards from its WebView, with the same five
 * arguments.
 */
package app.webview.api;

public interface DownloadListener2 {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
