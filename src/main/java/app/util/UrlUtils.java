package app.util;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

public abstract class UrlUtils {
    public static final HashSet BROWSER_SCHEMES;
    public static final HashSet HTTP_SCHEMES;
    public static final HashSet LOADABLE_SCHEMES;
    public static final Pattern PATH_PATTERN = Pattern.compile("^[\\w\\./-]*$");
    public static final Pattern HOST_PATTERN = Pattern.compile("^[\\w\\.-]*$");
    public static final Pattern DOMAIN_PATTERN = Pattern.compile("^[\\w\\.-]*$");
    public static final Pattern ALPHA_PATTERN = Pattern.compile("^[a-zA-Z]+$");
    public static final HashSet SAFE_SCHEMES = CollectionUtils.setOf("about","data","file","http","https","inline","javascript");

    static {
        LOADABLE_SCHEMES = CollectionUtils.setOf("data","filesystem","http","https","blob","file");
        BROWSER_SCHEMES = CollectionUtils.setOf("chrome","chrome-native", "about");
        HTTP_SCHEMES = CollectionUtils.setOf("http","https");
    }

    public static boolean hasAllowedScheme(String str) {
        if (!TextUtils.isEmpty(str)) {

            Iterator it = SAFE_SCHEMES.iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                // The order of iteration does not matter, since any one matching prefix is enough.
                if (str.startsWith(next)) {
                    return true;
                }
            }

        }
        return false;
    }
}
