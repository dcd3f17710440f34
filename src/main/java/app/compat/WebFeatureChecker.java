package app.compat;

import android.os.Build;

/**
 * Which web view dark-mode features this Android version's WebView has.
 */
public abstract class WebFeatureChecker {
    public static boolean isFeatureSupported(String feature) {
        if ("ALGORITHMIC_DARKENING".equals(feature)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
        if ("FORCE_DARK".equals(feature)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        return false;
    }
}
