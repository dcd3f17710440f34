/*
 * Hands the service one push message, as an intent with the receive action carrying title, text
 * and click URL as extras. It then checks that exactly one notification was posted with that
 * title. Firing the notification's content intent should bring the browser to the clicked URL in a
 * new tab.
 */
package com.calnevia.browser.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calnevia.browser.BrowserActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    @Test
    public void pushedMessageIsNotifiedAndItsTapOpensTheLinkInANewTab() throws Exception {
        BrowserActivity browser = Journey.start();
        Application app = browser.getApplication();
        Intent message = new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("contentTitle", "New videos")
                .putExtra("contentText", "Three new clips")
                .putExtra("clickUrl", "https://videos.example/new");
        // create() runs onCreate before startCommand passes in the message intent, with flags 0
        // and start id 1.
        Robolectric.buildService(FirebaseNotificationService.class, message).create().startCommand(0, 1);
        // Idling finishes any notification work posted to the main looper before the notification
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New videos", notification.extras.getString(Notification.EXTRA_TITLE));
        // send() fires the same pending intent a tap on the notification would.
        notification.contentIntent.send();
        assertEquals("https://videos.example/new", Journey.deliver(browser));
        assertEquals(2, browser.getTabModel().getCount());
    }
}
