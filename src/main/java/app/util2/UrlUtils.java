package app.util2;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks and fixes up the URLs that users type or pages hand over.
 */
public abstract class UrlUtils {
    // A scheme such as "http:", "v:" or "about:" at the start.
    public static final Pattern SCHEME_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:.*");

    public static boolean isEmpty(String url) {
        return TextUtils.isEmpty(url);
    }

    public static boolean isNotEmpty(String url) {
        return !TextUtils.isEmpty(url);
    }

    /**
     * A web address with or without its scheme ("example.com", "https://a.b/c"), or any URL with a
     * scheme and no spaces ("about:blank", "v://newtab/").
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String text = url.trim();
        if (text.isEmpty() || text.contains(" ")) {
            return false;
        }
        return Patterns.WEB_URL.matcher(text).matches()
                || (text.contains("://") && SCHEME_PATTERN.matcher(text).matches())
                || text.startsWith("about:") || text.startsWith("data:") || text.startsWith("javascript:");
    }

    public static boolean isValid(String url) {
        return isValidUrl(url);
    }

    public static boolean isUrl(String text) {
        return isValidUrl(text);
    }

    /**
     * Trims the text and puts "http://" before an address that has no scheme.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String text = url.trim();
        if (SCHEME_PATTERN.matcher(text).matches() && (text.contains("://") || text.startsWith("about:")
                || text.startsWith("data:") || text.startsWith("javascript:"))) {
            return text;
        }
        return "http://" + text;
    }

    public static String formatUrl(String url) {
        return normalizeUrl(url);
    }

    public static boolean isSecureUrl(String url) {
        return url != null && url.toLowerCase(Locale.US).startsWith("https://");
    }

    public static boolean isNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * Video, audio and HLS playlist types.
     */
    public static boolean isSupportedMediaType(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        String type = mimeType.toLowerCase(Locale.US);
        return type.startsWith("video/") || type.startsWith("audio/") || type.contains("mpegurl");
    }
}
