/*
 * Turns Firebase data messages into notifications through NotificationHelper, reading fixed keys
 * from the payload such as contentTitle, largeIcon and clickUrl. A message with an empty data map
 * shows nothing. When adIdKey is present, the advertising id is loaded first through
 * AdvertisingIdLoader, and showNotification appends it to the click URL. New tokens are passed to
 * handleNewToken, which does nothing with them.
 */
package com.calnevia.browser.notification;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.notification.NotificationHelper;

/**
 * Firebase Notification Service
 */
public class FirebaseNotificationService extends FirebaseMessagingService {
    
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Keys missing from the map come back as null and are passed on as null.
        if ((data.size()) > 0) {
            String title = data.get("contentTitle");
            String text = data.get("contentText");
            String info = data.get("contentInfo");
            String bigContentTitle = data.get("bigContentTitle");
            String summaryText = data.get("summaryText");
            String ticker = data.get("ticker");
            String largeIcon = data.get("largeIcon");
            String bigPicture = data.get("bigPicture");
            String clickUrl = data.get("clickUrl");
            String adIdKey = data.get("adIdKey");
            // With adIdKey set, the notification appears only after the asynchronous lookup
            // answers, so it is shown later than in the else branch.
            if (!TextUtils.isEmpty(adIdKey)) {
                // The click URL gets the advertising id once it has been loaded
                AdvertisingIdLoader.getAdvertisingId(getApplicationContext(), adId -> showNotification(
                        clickUrl,
                        adIdKey,
                        title,
                        text,
                        info,
                        bigContentTitle,
                        summaryText,
                        ticker,
                        largeIcon,
                        bigPicture,
                        adId
                ));
            } else {
                NotificationHelper.showNotificationWithImages(getApplicationContext(), title, text, info, bigContentTitle, summaryText, ticker, largeIcon, bigPicture, clickUrl);
            }
        }
    }

    /**
     * Show notification with image support
     */
    public final void showNotification(String clickUrl, String adIdKey, String title, String text, String info, String bigContentTitle, String summaryText, String ticker, String largeIcon, String bigPicture, String adId) {
        // The URL is built by plain concatenation with no separator added, so adIdKey must carry
        // any query syntax itself; for example "page?" + "id=" + "42" gives "page?id=42". An empty
        // adId, which means tracking is limited or the lookup failed, leaves clickUrl unchanged.
        String url = TextUtils.isEmpty(adId) ? clickUrl : clickUrl + adIdKey + adId;
        NotificationHelper.showNotificationWithImages(getApplicationContext(), title, text, info, bigContentTitle, summaryText, ticker, largeIcon, bigPicture, url);
    }

    @Override
    public void onNewToken(String token) {
        handleNewToken(token);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // Only delegates to the superclass, so send errors are not handled here.
        super.onSendError(msgId, exception);
    }

    /**
     * Handle new Token; nothing is done with it.
     */
    public final void handleNewToken(String token) {
    }
}
