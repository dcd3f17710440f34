/*
 * Adapts WebViewClient callbacks onto a WebViewClientCallback listener and keeps the owning
 * WebViewController informed of each page URL. notifyHostUrl pushes the URL on page start and
 * finish, dispatching on the host's concrete type. Navigation decisions in
 * shouldOverrideUrlLoading depend on that host type and on legacyMode, read once at construction.
 * HTTP auth challenges are wrapped in HttpAuthRequest so the listener answers through
 * HttpAuthHandler2. setListener must be called before WebView delivers callbacks, because no
 * override checks the listener for null.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnevia.browser.core.androidwebview.MultiTabWebView;

import app.webview.api.HttpAuthHandler2;
import app.webview.api.WebViewClientCallback;
import app.webview.api.WebViewController;

import app.res.AppComponents;

/**
 * {@link WebViewClient} that delegates to a {@link WebViewClientCallback} and
 * notifies the host of URL updates.
 */
public class WebViewClientAdapter extends WebViewClient {

    /**
     * The concrete type of this controller selects both the URL-update call and the navigation
     * policy.
     */
    public final WebViewController host;
    /**
     * Read once from isWebviewCache in the constructor, so later changes to that setting do not
     * affect an existing adapter.
     */
    public final boolean legacyMode;

    public WebViewClientCallback listener;

    public WebViewClientAdapter(WebViewController host) {
        this.host = host;
        AppComponents components = AppComponents.getInstance();
        legacyMode = components.getWebSettings().isWebviewCache();
    }

    public WebViewClientCallback getListener() {
        return listener;
    }

    public final void notifyHostUrl(String url) {
        // A host of any other type gets no URL update at all.
        if (host instanceof PlainWebViewHost) {
            ((PlainWebViewHost) host).setLoadUrl(url);
        } else if (host instanceof MultiTabWebView) {
            ((MultiTabWebView) host).updateLoadUrl(url);
        }
    }

    public void setListener(WebViewClientCallback listener) {
        this.listener = listener;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        listener.doUpdateVisitedHistory(url, isReload);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        listener.onPageStarted(url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        listener.onPageFinished(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onLoadResource(url);
        notifyHostUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Here the host is updated before the listener call, whereas onPageFinished notifies the
        // listener first.
        notifyHostUrl(url);
        listener.onReceivedIcon(url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onReceivedError(host, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Nothing is reported when request or error is null. Concatenating with an empty string
        // turns the CharSequence description into a String, giving "null" if the description is
        // null.
        if (request != null && error != null) {
            listener.onReceivedError(host, error.getErrorCode(), "" + error.getDescription(), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        listener.onReceivedHttpAuthRequest(new HttpAuthRequest(handler, host, realm));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        listener.onReceivedSslError(handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        listener.onOverScrolled(oldScale, newScale);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only the URL string reaches the listener, not the method or headers. A null result lets
        // WebView load the resource normally.
        return listener.shouldInterceptRequest("" + request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return listener.shouldInterceptRequest(url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return listener.shouldOverrideKeyEvent(event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Routes the request-based overload into the string overload so both share one host-type
        // policy; headers and the redirect flag are not passed on.
        return shouldOverrideUrlLoading(view, "" + request.getUrl());
    }

    /**
     * For a PlainWebViewHost host the listener's answer is final. Otherwise the listener is asked
     * first. In legacy mode the host is cast to MultiTabWebView, so any other host type throws
     * ClassCastException there. Falling through to super lets WebView load the URL in place.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (host instanceof PlainWebViewHost) {
            return listener.shouldOverrideUrlLoading(url);
        }
        if (listener.shouldOverrideUrlLoading(url)) {
            return true;
        }
        if (legacyMode) {
            // The host's boolean becomes the answer, and true tells WebView not to load the URL in
            // this view.
            return ((MultiTabWebView) host).loadUrlInNewTab(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Wraps WebView's HttpAuthHandler together with the challenge's host and realm. proceed and
     * cancel forward to the wrapped handler, and one of them has to be called to end the pending
     * auth request.
     */
    public static class HttpAuthRequest implements HttpAuthHandler2 {

        public HttpAuthHandler handler;
        public String host;
        public String realm;

        public HttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
            this.handler = handler;
            this.host = host;
            this.realm = realm;
        }

        @Override
        public void proceed(String username, String password) {
            handler.proceed(username, password);
        }

        @Override
        public String getUsername() {
            return host;
        }

        @Override
        public String getPassword() {
            return realm;
        }

        @Override
        public void cancel() {
            handler.cancel();
        }
    }
}
