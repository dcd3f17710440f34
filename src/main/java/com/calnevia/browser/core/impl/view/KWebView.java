/*
 * A frame layout hosts one web view, created through the history store, which fills its whole
 * area. Construction does all the setup: it creates the web view and attaches a TabWebClient as
 * both its page client and its chrome client. It also registers the shared preference web settings
 * for it and passes the view's dark-mode support to the client. The context must be an Activity,
 * because it is cast for the client.
 */
package com.calnevia.browser.core.impl.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.res.AppComponents;
import app.thumbnail.TabWebClient;
import app.webview.api.WebViewController;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;

public class KWebView extends FrameLayout {
    public final Context context;

    public WebViewController webView;

    public TabWebClient webClient;

    public KWebView(Context context) {
        this(context, null);
    }

    public KWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        initWebView();
    }

    public final void initWebView() {
        this.webView = AppComponents.getInstance().getHistoryStore().createWebView(this.context, false, false);
        this.webClient = new TabWebClient((Activity) this.context, null, this.webView);
        PreferenceWebSettings.peekInstance().registerSettings(this.webView.getSettings(), this.webClient);
        this.webView.setWebViewClient(this.webClient);
        this.webView.setWebViewChromeClient(this.webClient);
        this.webClient.setDarkModeSupported(this.webView.isDarkModeSupported());
        addView(this.webView.getView(), new ViewGroup.LayoutParams(-1, -1));
    }
}
