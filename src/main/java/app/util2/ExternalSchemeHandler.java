package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Hands URLs of schemes a web page cannot show (mailto:, tel:, market:, sms: ...) to the app that
 * takes them.
 */
public abstract class ExternalSchemeHandler {
    // Schemes the browser loads itself, and intent: URLs, which the web client parses.
    public static final List<String> OWN_SCHEMES = Arrays.asList(
            "http", "https", "about", "javascript", "data", "file", "blob", "content", "v", "intent");

    /**
     * True when the URL has a foreign scheme and an app took it.
     */
    public static boolean handle(Context context, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null || OWN_SCHEMES.contains(scheme.toLowerCase(Locale.US))) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean tryOpen(Context context, String url) {
        return handle(context, url);
    }

    public static boolean tryHandle(Context context, String url) {
        return handle(context, url);
    }
}
