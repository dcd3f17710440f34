/*
 * Receives page-loading events without a WebView argument: start and finish, resource loads, URL
 * and key overrides, errors, SSL and HTTP auth challenges, history updates and icons.
 * PlainWebViewHost installs one through WebViewClientAdapter.setListener.
 */
package app.webview.api;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

public interface WebViewClientCallback {
    WebResourceResponse shouldInterceptRequest(String url);

    boolean shouldOverrideKeyEvent(KeyEvent event);

    void onOverScrolled(float scrollX, float scrollY);

    void onPageStarted(String url);

    boolean shouldOverrideUrlLoading(String url);

    /**
     * Unlike the other methods, this one receives the WebViewController the error belongs to.
     */
    void onReceivedError(WebViewController view, int errorCode, String description, String failingUrl);

    void doUpdateVisitedHistory(String url, boolean isReload);

    void onReceivedIcon(String url, Bitmap icon);

    void onReceivedSslError(SslErrorHandler handler, SslError error);

    void onPageFinished(String url);

    void onLoadResource(String url);

    void onReceivedHttpAuthRequest(HttpAuthHandler2 handler);
}
