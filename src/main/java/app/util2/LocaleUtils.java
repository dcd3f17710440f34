/*
 * Maps the app's language tags to Locale objects and applies them. localeFromTag does the mapping,
 * and withLocale builds a Context whose resources use that locale. wrapContext combines the two,
 * and isRtlLanguage checks the text direction of the mapped locale.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * For an unknown tag, a null tag or any exception, the method returns the context it was given
     * instead of failing.
     */
    public static Context wrapContext(Context context, String str) {
        try {
            Locale locale = localeFromTag(str);
            return locale != null ? LocaleUtils.withLocale(context, locale) : context;
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }

    /**
     * Matching is exact and case-sensitive, and the tag spellings differ. "hu-rHU" and "ko-rKR"
     * use the resource-folder form while "tr-TR" does not, so "hu-HU", "EN", null and any unlisted
     * tag all give null. Some bare tags gain a region; for example, "vi" becomes vi_VN.
     */
    public static Locale localeFromTag(String str) {
        if ("en".equals(str)) {
            return Locale.ENGLISH;
        }
        if ("de".equals(str)) {
            return Locale.GERMAN;
        }
        if ("id".equals(str)) {
            return new Locale(str);
        }
        if ("it".equals(str)) {
            return Locale.ITALIAN;
        }
        if ("fr".equals(str)) {
            return Locale.FRENCH;
        }
        if ("es".equals(str)) {
            return new Locale("es");
        }
        if ("ms".equals(str)) {
            return new Locale("ms");
        }
        if ("pt".equals(str)) {
            return new Locale("pt", "");
        }
        if ("tr-TR".equals(str)) {
            return new Locale("tr", "TR");
        }
        if ("pl-PL".equals(str)) {
            return new Locale("pl", "PL");
        }
        if ("ru-RU".equals(str)) {
            return new Locale("ru", "RU");
        }
        if ("bn-BD".equals(str)) {
            return new Locale("bn", "BD");
        }
        if ("hi-IN".equals(str)) {
            return new Locale("hi", "IN");
        }
        if ("ar".equals(str)) {
            return new Locale("ar");
        }
        if ("hu-rHU".equals(str)) {
            return new Locale("hu", "HU");
        }
        if ("th".equals(str)) {
            return new Locale("th", "TH");
        }
        if ("vi".equals(str)) {
            return new Locale("vi", "VN");
        }
        if ("ko-rKR".equals(str)) {
            return new Locale("ko", "KR");
        }
        if ("ja".equals(str)) {
            return Locale.JAPANESE;
        }
        if ("zh-TW".equals(str)) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return "zh-CN".equals(str) ? Locale.SIMPLIFIED_CHINESE : null;
    }

    /**
     * Copies the current configuration instead of editing it in place, so the resources of the
     * incoming context stay unchanged.
     */
    public static Context withLocale(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static boolean isRtlLanguage(String str) {
        Locale locale = localeFromTag(str);
        // A result of 1 is View.LAYOUT_DIRECTION_RTL. For example, "ar" gives true, while an
        // unmapped tag is judged by the device's default locale.
        return TextUtils.getLayoutDirectionFromLocale(locale == null ? Locale.getDefault() : locale) == 1;
    }
}
