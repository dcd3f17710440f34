package app.thumbnail;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

import pure.video.downloader.videodownloader.R;

public abstract class GeolocationHelper {

    /**
     * Called when the access-location setting is 0: asks the user and answers the page with the
     * choice, which is not retained. Any exception is caught and logged.
     */
    public static void handleGeolocation(final Activity activity, final boolean nightMode,
                                          final String origin, final GeolocationPermissions.Callback callback) {
        try {
            String message = activity.getString(R.string.permission_location, Uri.parse(origin).getHost());
            PermissionDialogs.ask(activity, message, Manifest.permission.ACCESS_FINE_LOCATION,
                    () -> callback.invoke(origin, true, false), () -> callback.invoke(origin, false, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
