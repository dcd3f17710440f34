/*
 * Configures a WebView at construction and guards it during and after teardown. The constructor
 * reads the settings once into a final field, hides on-screen zoom buttons, allows mixed content
 * in compatibility mode and applies the app-wide third-party-cookie preference to this instance.
 * Touch handling turns built-in zoom on only when a pointer-down event arrives with more than one
 * pointer. destroy sets a flag first, and scroll and touch callbacks check it so that late events
 * after teardown do not reach WebView.
 */
package com.calnevia.browser.core.androidwebview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webview.api.OnScrollChangedListener;
import app.webview.api.TouchEventListener;

import app.res.AppComponents;

public class AWebView extends WebView {

    public final WebSettings settings;

    /**
     * Set only by destroy; once true, onScrollChanged and onTouchEvent stop forwarding to WebView.
     */
    public boolean destroyed = false;

    public AWebView(Context context) {
        this(context, null);
    }

    public AWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public AWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settings = getSettings();
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cm = CookieManager.getInstance();
        // Third-party cookie acceptance is set per WebView instance, using the current app-wide
        // preference.
        cm.setAcceptThirdPartyCookies(this, AppComponents.getInstance().getWebSettings().is3rdPartyCookies());
        // setImportantForAutofill exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void destroy() {
        // Set before teardown so any callback triggered by the steps below is ignored.
        destroyed = true;
        // Any exception stops the remaining steps and is only printed, so destroy does not throw
        // to its caller.
        try {
            // Android expects a WebView to be removed from the view hierarchy before it is
            // destroyed.
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(this);
            }
            removeAllViews();
            setVisibility(View.GONE);
            stopLoading();
            settings.setJavaScriptEnabled(false);
            setWebChromeClient(null);
            setWebViewClient(null);
            setOnTouchEventListener(null);
            setOnScrollChangedListener(null);
            setOnLongClickListener(null);
            setDownloadListener(null);
            freeMemory();
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getVerticalScrollRange() {
        // Exposes the protected computeVerticalScrollRange to outside callers.
        return super.computeVerticalScrollRange();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (!destroyed) {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After destroy, touches are consumed by returning true without reaching WebView.
        if (!destroyed) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_2_DOWN:
                case MotionEvent.ACTION_POINTER_3_DOWN:
                    // A second finger going down gives a count of 2 and enables pinch zoom; a
                    // single-finger down disables it.
                    if (event.getPointerCount() > 1) {
                        settings.setBuiltInZoomControls(true);
                        settings.setSupportZoom(true);
                    } else {
                        settings.setBuiltInZoomControls(false);
                        settings.setSupportZoom(false);
                    }
                    // keep the page at least 1px away from the very top
                    if (getScrollY() <= 0) {
                        scrollTo(0, 1);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                case MotionEvent.ACTION_POINTER_3_UP:
                    // Lifting any pointer turns zoom off again, so it stays on only until a finger
                    // is lifted.
                    settings.setBuiltInZoomControls(false);
                    settings.setSupportZoom(false);
                    break;
            }
            return super.onTouchEvent(event);
        }
        return true;
    }

    public void setOnTouchEventListener(TouchEventListener onTouchEventListener) {

    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {

    }
}
