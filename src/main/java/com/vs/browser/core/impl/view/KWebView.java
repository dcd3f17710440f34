/*
 * Wraps an engine web page view in a full-size frame. The constructor stores the context and then
 * builds the page view from the browser's factory, applies the shared settings, and installs one
 * BrowserWebClient as both page client and chrome client.
 */
package com.vs.browser.core.impl.view;

import app.browser.main.core.BrowserInstance;
import app.browser.engine.api.WebPageView;
import app.browser.main.core.impl.config.WebSettingsApplier;
import app.browser.main.core.impl.client.BrowserWebClient;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class KWebView extends FrameLayout {

    public BrowserWebClient webClient;
    public Context context;
    public WebPageView webView;

    public KWebView(Context context) {
        this(context, null);
    }

    public KWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWebView();
    }

    public final void initWebView() {
        webView = BrowserInstance.getInstance().getWebViewFactory().createWebView(context, false, false);
        // The context is cast to Activity, so this view can only be created or inflated with an
        // Activity context; any other context throws ClassCastException here.
        webClient = new BrowserWebClient((Activity) context, null, webView);
        WebSettingsApplier.getInstance().apply(webView.getSettings(), webClient);
        webView.setWebViewClient(webClient);
        webView.setWebViewChromeClient(webClient);
        // The client is told whether the created view is secure before the view is attached.
        webClient.setSecure(webView.isSecure());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(webView.getView(), params);
    }

}
