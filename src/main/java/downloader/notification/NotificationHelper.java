/*
 * Turns download progress and finish callbacks into one status-bar notification per download ID. A
 * subclass supplies the layout, the content intent and the view binding. The first progress event
 * for an ID creates a NotificationState with a builder, RemoteViews and a built Notification, and
 * stores it in activeNotifications. Later events only refresh those views and re-post the same
 * object. A finish event cancels the posted notification and marks its state cancelled, so later
 * progress for that ID posts nothing. The dismiss intent goes to DownloadReceiver carrying the
 * download ID.
 */
package downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.LongSparseArray;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.calnevia.tools.downloader.db.DownloadInfo;
import com.calnevia.tools.downloader.receiver.DownloadReceiver;

import notifyconfig.SmallIconProvider;

import downloader.res.DownloadIntents;

/**
 * Manages download progress notifications, one per download ID.
 * Each download gets its own [Notification] and [RemoteViews].
 */
public abstract class NotificationHelper implements DownloadListener2 {

    public final Context context;
    /**
     * Resolved once in the constructor and passed to every notification built.
     */
    public final int smallIconResId;
    public final NotificationManager notificationManager;
    public final String channelName;

    // One entry per download that has shown a notification, keyed by download ID.
    public final LongSparseArray<NotificationState> activeNotifications;

    /**
     * Per-download notification state.
     */
    public static class NotificationState {
        /**
         * The download ID, used both as the notification ID and as the key in activeNotifications.
         */
        public int id;
        public Notification notification;
        public NotificationCompat.Builder builder;
        public RemoteViews remoteViews;
        /**
         * Wall-clock milliseconds of the last posted update.
         */
        public long lastUpdate;
        /**
         * Set by onDownloadFinished; once it is true, onDownloadProgress returns early for this
         * ID.
         */
        public boolean cancelled;

        public static Notification create(NotificationState state, DownloadInfo downloadInfo,
                                   PendingIntent contentIntent, PendingIntent clearIntent,
                                   int smallIconResId) {
            return state.buildNotification(downloadInfo, contentIntent, clearIntent, smallIconResId);
        }

        public final Notification buildNotification(DownloadInfo downloadInfo, PendingIntent contentIntent,
                                               PendingIntent clearIntent, int smallIconResId) {
            // Auto-cancel removes the notification when it is tapped, and the delete intent fires
            // when the user dismisses it.
            builder.setContent(remoteViews)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(clearIntent)
                    .setTicker(downloadInfo.getFileName())
                    .setSmallIcon(smallIconResId);
            return builder.build();
        }
    }

    public NotificationHelper(Context context, String channelName) {
        this.context = context;
        this.channelName = channelName;
        this.notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Initial capacity is 3; the array grows as more downloads post notifications.
        this.activeNotifications = new LongSparseArray<>(3);
        this.smallIconResId = SmallIconProvider.getSmallIcon(context);
    }

    @Override
    public void onDownloadProgress(DownloadInfo downloadInfo) {
        try {
            // Downloads with notify turned off post nothing and create no state.
            if (!downloadInfo.getNotify()) return;

            // The Long ID is narrowed to int, so IDs above Integer.MAX_VALUE wrap. A null ID
            // throws inside the try, and the exception is only printed.
            int id = downloadInfo.getId().intValue();
            NotificationState state = activeNotifications.get(id);

            if (state == null) {
                state = new NotificationState();
                state.id = id;
                state.builder = createBuilder();
                state.remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
                // The notification is built once and holds the RemoteViews reference. Later
                // updates change those views in place and re-post this same object.
                state.notification = NotificationState.create(state, downloadInfo,
                        createContentIntent(), createReceiverIntent(id), smallIconResId);
                activeNotifications.put(id, state);
            } else if (state.cancelled) {
                // Download already finished/removed; don't bring this notification back.
                return;
            }

            updateRemoteViews(state.remoteViews, downloadInfo);
            // Time of the last notification update.
            state.lastUpdate = System.currentTimeMillis();
            // Posting again with the same ID replaces the existing notification rather than adding
            // another.
            notificationManager.notify(state.id, state.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFinished(DownloadInfo downloadInfo) {
        try {
            int id = downloadInfo.getId().intValue();
            // The cancel happens even when no state exists for this ID.
            notificationManager.cancel(id);
            NotificationState state = activeNotifications.get(id);
            if (state != null) {
                // The state stays in the map with cancelled set, so a later download with the same
                // ID posts no progress notification.
                state.cancelled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A per-download broadcast [PendingIntent] sent when the notification is
     * dismissed, carrying the download ID in its extras and as request code.
     */
    public final PendingIntent createReceiverIntent(int downloadId) {
        Intent intent = new Intent(DownloadIntents.getNotificationClearedAction(context));
        intent.setClass(context, DownloadReceiver.class);
        // Using the ID as the request code keeps each download's PendingIntent distinct. With
        // FLAG_UPDATE_CURRENT, a repeat call for the same ID replaces the extras.
        intent.putExtra("id", downloadId);
        // API 31 and above require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getBroadcast(context, downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, downloadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final NotificationCompat.Builder createBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above need a channel ID; the literal file_download is passed here.
            return new NotificationCompat.Builder(context, "file_download");
        }
        return new NotificationCompat.Builder(context);
    }

    /**
     * Called before every post to write this download's progress into the views.
     */
    public abstract void updateRemoteViews(RemoteViews remoteViews, DownloadInfo downloadInfo);

    /**
     * Called once per new notification state to give the tap target.
     */
    public abstract PendingIntent createContentIntent();

    /**
     * The layout resource inflated into each notification's RemoteViews.
     */
    public abstract int getLayoutId();

}
