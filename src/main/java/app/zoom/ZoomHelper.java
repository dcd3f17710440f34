package app.zoom;

import android.content.Context;

import app.webview.api.WebViewController;

public abstract class ZoomHelper {
    /**
     * Shows the whole width of a desktop page, zoomed out to fit the screen.
     */
    public static void resetZoom(Context context, WebViewController webView) {
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
    }
}
