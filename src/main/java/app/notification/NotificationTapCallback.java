/*
 * Holds every field of a pending notification until the advertising-id loader reports its result.
 * onResult then passes the stored fields, in the order they were captured, together with the
 * returned string to FirebaseNotificationService.showNotification for the stored service. Because
 * all fields are final and set in the constructor, the callback can be handed to the loader and
 * run later without further setup.
 */
package app.notification;

import com.calnevia.browser.notification.AdvertisingIdLoader;
import com.calnevia.browser.notification.FirebaseNotificationService;

public final class NotificationTapCallback implements AdvertisingIdLoader.AdvertisingIdCallback {
    public final FirebaseNotificationService service;
    public final String title;
    public final String text;
    public final String subText;
    public final String bigTitle;
    public final String bigSummary;
    public final String summary;
    public final String imageUrl;
    public final String iconUrl;
    public final String secondImageUrl;
    public final String targetUrl;

    public NotificationTapCallback(FirebaseNotificationService service, String title, String text,
            String subText, String bigTitle, String bigSummary, String summary, String imageUrl, String iconUrl,
            String secondImageUrl, String targetUrl) {
        this.service = service;
        this.title = title;
        this.text = text;
        this.subText = subText;
        this.bigTitle = bigTitle;
        this.bigSummary = bigSummary;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.secondImageUrl = secondImageUrl;
        this.targetUrl = targetUrl;
    }

    @Override
    public final void onResult(String string) {
        // The loader's result string is appended as the final argument after the stored fields;
        // imageUrl, iconUrl and secondImageUrl keep their constructor order.
        FirebaseNotificationService.showNotification(this.service, this.title, this.text, this.subText, this.bigTitle,
                this.bigSummary, this.summary, this.imageUrl, this.iconUrl, this.secondImageUrl, this.targetUrl, string);
    }
}
