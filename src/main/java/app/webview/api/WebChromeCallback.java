/*
 * Receives the chrome events of a page: JavaScript dialogs, console messages, permission and
 * geolocation prompts, file choosers, fullscreen custom views, window creation and closing, title,
 * progress and icons. PlainWebViewHost hands an implementation to ChromeClientAdapter.setDelegate,
 * which replaces any earlier one. Unlike WebChromeClient, no method takes a WebView argument, and
 * only onCreateWindow receives a View.
 */
package app.webview.api;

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

public interface WebChromeCallback {
    Bitmap getDefaultVideoPoster();

    void onHideCustomView();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    /**
     * Single-Uri file chooser form that takes accept-type and capture strings; onShowFileChooser
     * is the array form with FileChooserParams.
     */
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

    boolean onCreateWindow(View view, boolean isDialog, boolean userGesture, Message resultMsg);

    void onPermissionRequest(PermissionRequest request);

    boolean onJsTimeout();

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    void onReceivedTouchIcon(Bitmap icon);

    View getVideoLoadingProgressView();

    /**
     * Same as onShowCustomView, plus a requested screen orientation.
     */
    void onShowCustomViewWithOrientation(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    boolean onJsAlert(String url, String message, JsResult result);

    void onCloseWindow();

    void onReceivedTitle(String title);

    boolean onJsPrompt(String url, String message, String defaultValue, JsPromptResult result);

    void onRequestFocus();

    boolean onJsConfirm(String url, String message, JsResult result);

    void onProgressChanged(int newProgress);

    boolean onJsBeforeUnload(String url, String message, JsResult result);

    boolean onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams);

    void onPermissionRequestCanceled(PermissionRequest request);

}
