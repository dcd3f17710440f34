package app.compat;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebSettings;

/**
 * Dark mode of a web view's pages, through the WebView API of the running Android version.
 */
public abstract class WebSettingsDarkHelper {
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static void setAlgorithmicDarkening(WebSettings settings, boolean allowed) {
        settings.setAlgorithmicDarkeningAllowed(allowed);
    }

    /**
     * 0 off, 1 auto, 2 on.
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.Q)
    public static void setForceDark(WebSettings settings, int mode) {
        settings.setForceDark(mode);
    }
}
