/*
 * Builds and posts system notifications with optional thumbnail and large images, and creates the
 * click intent that opens a given URL. showNotificationWithImages loads up to two bitmaps in
 * sequence and then calls showNotification, which creates the notification channel once per
 * process, builds the notification through createBuilder and createPendingIntent, and posts it.
 * The static notificationId and channelCreated fields are shared by every caller. The channel id
 * "notification" used by createBuilder must match the id given to the channel in
 * createNotificationChannel.
 */
package app.notification;

import notifychannel.NotificationChannelFactory;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import appcore.AppInfo;

import app.util2.BrowserIntents;
import app.util2.ImageLoader;
import app.util2.UrlUtils;

import pure.video.downloader.videodownloader.R;

public abstract class NotificationHelper {

    /**
     * Incremented after each successful post, so each notification gets its own id and does not
     * replace the one shown before it.
     */
    public static int notificationId = 1;

    /**
     * Set after the first createNotificationChannel call so later notifications skip channel
     * setup.
     */
    public static boolean channelCreated = false;

    /**
     * On Android O and later, a builder must name a channel; this uses the same "notification" id
     * that createNotificationChannel registers.
     */
    public static NotificationCompat.Builder createBuilder(Context context) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, "notification");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }

    /**
     * Does nothing below Android O, where channels do not exist. Any exception during setup is
     * printed and swallowed, so a failure here never stops the caller from building the
     * notification.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                String name = context.getResources().getString(R.string.notification_channel_name);
                AppInfo.init();
                NotificationChannel channel = NotificationChannelFactory
                        .create("notification", name, NotificationManager.IMPORTANCE_DEFAULT);
                // Vibration and lights are turned off at channel level, which on O and later takes
                // effect for every notification posted to this channel.
                channel.enableVibration(false);
                channel.enableLights(false);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the thumbnail first and the hero image inside its callback, so the notification is
     * posted only after both loads finish. For example, with a valid thumbUrl and an invalid
     * heroUrl it shows the icon with no big picture; with an invalid thumbUrl both images are
     * dropped, even if heroUrl is valid.
     */
    public static void showNotificationWithImages(Context context, String title, String text, String subText,
            String bigTitle, String bigSummary, String summary, String thumbUrl, String heroUrl,
            String clickAction) {
        if (UrlUtils.isValid(thumbUrl)) {
            ImageLoader.loadBitmap(context, thumbUrl, icon -> {
                if (UrlUtils.isValid(heroUrl)) {
                    ImageLoader.loadBitmap(context, heroUrl,
                            bigPicture -> showNotification(context, title, text, subText, bigTitle, bigSummary,
                                    summary, icon, bigPicture, clickAction));
                    return;
                }
                showNotification(context, title, text, subText, bigTitle, bigSummary, summary, icon, null,
                        clickAction);
            });
        } else {
            showNotification(context, title, text, subText, bigTitle, bigSummary, summary, null, null,
                    clickAction);
        }
    }

    /**
     * With an empty or null clickAction the intent is left bare; otherwise it carries the browser
     * action, the URL as data and a new-tab flag.
     */
    public static PendingIntent createPendingIntent(Context context, String clickAction) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(clickAction)) {
            intent.setAction(BrowserIntents.action);
            intent.putExtra("InNewTab", true);
            intent.setData(Uri.parse(clickAction));
        }
        int flags;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Android 12 (S) and later require a PendingIntent to declare its mutability, so
        // FLAG_IMMUTABLE is added only there.
        if (sdkVersion >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    /**
     * Any exception while building or posting is printed and swallowed, and notificationId is then
     * left unchanged.
     */
    public static void showNotification(Context context, String title, String text, String subText,
            String bigTitle, String bigSummary, String summary, Bitmap icon, Bitmap bigPicture,
            String clickUrl) {
        if (!channelCreated) {
            NotificationHelper.createNotificationChannel(context);
            channelCreated = true;
        }
        try {
            NotificationCompat.Builder builder = NotificationHelper.createBuilder(context);
            NotificationCompat.BigPictureStyle style;

            // The expanded big-picture style is used only when a bitmap was loaded; passing a null
            // style gives the standard collapsed layout.
            if (bigPicture != null) {
                style = new NotificationCompat.BigPictureStyle();
                style.setBigContentTitle(bigTitle)
                        .bigPicture(bigPicture)
                        .setSummaryText(bigSummary);
            } else {
                style = null;
            }

            builder.setLargeIcon(icon)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentInfo(subText)
                    .setSubText(summary)
                    .setStyle(style)
                    .setAutoCancel(true)
                    .setDefaults(0xffffffff)
                    .setContentIntent(NotificationHelper.createPendingIntent(context, clickUrl));

            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(notificationId, builder.build());
            notificationId++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
