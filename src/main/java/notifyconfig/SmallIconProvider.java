package notifyconfig;

import android.content.Context;

/**
 * Title and small icon of the download notifications: the app's own label and icon.
 */
public abstract class SmallIconProvider {

    public static String getNotificationTitle(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns -1 when the app declares no icon.
     */
    public static int getSmallIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : -1;
    }
}
