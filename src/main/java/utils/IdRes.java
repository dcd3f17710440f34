package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links and the app's share text. Store pages open in the store app when one handles
 * market:// links, else on the web.
 */
public class IdRes {

    public static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    /** The app's name and its store page, shared from the home page. */
    public static String getShareText(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label + " " + STORE_WEB_URL + context.getPackageName();
    }

    /** Opens the store page of the given app id. */
    public static void launchMarket(Context context, String appId) {
        openStoreUri(context, "market://details?id=" + appId, STORE_WEB_URL + appId);
    }

    /** Opens this app's store page, where it can be rated. */
    public static void openMarket(Activity activity) {
        launchMarket(activity, activity.getPackageName());
    }

    /** Opens the store listing of the SoldaLia family apps. */
    public static void openSoldaLia(Context context) {
        openStoreUri(context, "market://search?q=pub:SoldaLia",
                "https://play.google.com/store/search?q=pub:SoldaLia&c=apps");
    }

    public static void openStoreUri(Context context, String marketUri, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse(webUrl));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
