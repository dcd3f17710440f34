/*
 * Builds the web view for a tab, choosing the incognito or standard implementation.
 */
package app.webview.factory;

import app.browser.core.web.api.WebViewContract;
import app.browser.core.web.api.WebViewProvider;

import android.content.Context;

/**
 * 创建WebViewContract的实例
 */

public class WebViewFactory implements WebViewProvider {
    @Override
    public WebViewContract create(Context context, boolean insecure, boolean isInIncognito) {
        if (isInIncognito) {
            // The incognito flag alone chooses the class; insecure goes unchanged to either
            // constructor.
            return new IncognitoWebView(context, insecure);
        } else {
            return new StandardWebView(context, insecure);
        }
    }

}
