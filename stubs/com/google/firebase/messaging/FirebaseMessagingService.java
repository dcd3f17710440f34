// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging:
// it needs the Firebase app that the FirebaseApp stand-in replaces, and Play services to deliver).
// Started with a message intent (action com.google.android.c2dm.intent.RECEIVE, the message in its
// extras) it hands the message to onMessageReceived; with a new-token intent, to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            String type = intent.getStringExtra("message_type");
            if (type == null || "gcm".equals(type)) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if ("send_error".equals(type)) {
                onSendError(intent.getStringExtra("google.message_id"), new Exception(intent.getStringExtra("error")));
            }
        } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
