/*
 * Builds a WebViewController for a context, given incognito and dark-mode flags.
 */
package app.webview.api;

import android.content.Context;

public interface WebViewFactory {
    WebViewController createWebView(Context context, boolean isIncognito, boolean isDarkMode);
}
