/*
 * Adapts Android's WebChromeClient callbacks onto a WebChromeCallback held in the public delegate
 * field, which setDelegate must fill before WebView starts calling in. Most overrides forward
 * straight to the delegate. They drop the WebView argument and return the delegate's answer, so
 * the callback decides whether an event is handled. The file chooser entry points differ: they
 * check the delegate for null. The three legacy openFileChooser overloads all funnel into the
 * two-argument form, which hands an empty capture string on.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.webview.api.WebChromeCallback;

/**
 * {@link WebChromeClient} delegating calls to a {@link WebChromeCallback}.
 */
public class ChromeClientAdapter extends WebChromeClient {

    /**
     * Starts null. Only onShowFileChooser and the openFileChooser path check it, so every other
     * override throws NullPointerException if WebView calls it before setDelegate.
     */
    public WebChromeCallback delegate;

    public void setDelegate(WebChromeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.onCloseWindow();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The delegate's result is returned unchanged: true tells WebView the delegate will
        // complete resultMsg with a new WebView, and false refuses the new window.
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onHideCustomView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(s, callback);
    }

    @Override
    public void onHideCustomView() {
        delegate.onRequestFocus();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // True means the delegate handles the dialog and must confirm or cancel result itself;
        // false lets WebView show its own default dialog.
        return delegate.onJsAlert(url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return delegate.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        delegate.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.onReceivedTouchIcon(icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        delegate.onReceivedTitle(title);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // This overload keeps the requested orientation by routing to a separate delegate method
        // from the two-argument onShowCustomView below.
        delegate.onShowCustomViewWithOrientation(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // With no delegate set the method still answers true, so WebView treats the chooser
        // request as taken and does not fall back to its default handling.
        if (delegate != null) {
            return delegate.onShowFileChooser(filePathCallback, fileChooserParams);
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // Passes an empty accept type so that every legacy overload converges on the two-argument
        // form.
        openFileChooser(uploadFile, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (delegate != null) {
            // The capture type is always sent as an empty string. That includes calls arriving
            // from the three-argument overload below, whose captureType is not forwarded.
            delegate.openFileChooser(uploadFile, acceptType, "");
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        openFileChooser(uploadFile, acceptType);
    }
}
