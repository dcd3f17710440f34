/*
 * Copies the type and extra string out of a WebView.HitTestResult once, at construction. Later
 * getType and getExtra calls return that snapshot rather than querying WebView again.
 */
package app.webview;

import android.webkit.WebView;

import app.webview.api.HitTestResultApi;

/**
 * {@link WebView.HitTestResult} adapter exposing values via {@link HitTestResultApi}.
 */
public class HitTestData implements HitTestResultApi {

    public int type;
    public String extra;

    public HitTestData(WebView.HitTestResult result) {
        this.type = result.getType();
        this.extra = result.getExtra();
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public int getType() {
        return type;
    }
}
