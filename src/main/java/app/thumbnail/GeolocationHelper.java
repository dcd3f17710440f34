package app.thumbnail;

import android.app.Activity;
import android.webkit.GeolocationPermissions;

public abstract class GeolocationHelper {

    /**
     * Called when the access-location setting is 0; any exception is caught and logged.
     */
    public static void handleGeolocation(final Activity activity, final boolean nightMode,
                                          final String origin, final GeolocationPermissions.Callback callback) {
        // 此处不回调 callback
        try {
            activity.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
