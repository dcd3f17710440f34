package app.webview;

import android.content.Context;

import com.calnevia.browser.core.androidwebview.MultiTabWebView;

import app.webview.api.WebViewController;
import app.webview.api.WebViewFactory;

public class DefaultWebViewFactory implements WebViewFactory {

    /**
     * Foreground requests get a MultiTabWebView and all others a PlainWebViewHost.
     * WebViewClientAdapter relies on these two being the only host types. Both receive the
     * privateBrowsing flag unchanged.
     */
    @Override
    public WebViewController createWebView(Context context, boolean privateBrowsing, boolean isForeground) {
        if(isForeground) {
            return new MultiTabWebView(context,privateBrowsing);
        }
        return new PlainWebViewHost(context,privateBrowsing);
    }

}
