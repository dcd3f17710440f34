/*
 * Wraps the platform NotificationChannel constructor so a caller builds a channel from its id,
 * shown name and importance.
 */
package notifychannel;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

/**
 * Builds notification channels, which exist from API 26.
 */
@RequiresApi(26)
public abstract class NotificationChannelFactory {

    public static NotificationChannel create(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
