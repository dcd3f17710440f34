package display;

import android.content.Context;
import android.text.TextUtils;

import app.res.RawResources;
import app.util2.ResourceUtils;
import app.webview.api.WebViewController;

/**
 * The "force zoom" page setting: when it is on, the raw force_zoom_in script runs in the page so
 * that pages which forbid zooming can be zoomed.
 */
public abstract class ForceRoomHelper {

    public static String forceZoomScript;

    public static void apply(Context context, WebViewController webView, boolean enabled) {
        if (!enabled) {
            return;
        }
        // Read from the raw resource on first use and kept for later calls.
        if (TextUtils.isEmpty(forceZoomScript)) {
            forceZoomScript = ResourceUtils.readRawText(context, RawResources.force_zoom_in);
        }
        webView.runScript(forceZoomScript, false);
    }
}
