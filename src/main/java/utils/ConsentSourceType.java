package utils;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Builds the script URL that the menu's translate item loads into the current page: it adds the
 * web translate element to the page, set to the language of the app's locale.
 */
public class ConsentSourceType {

    public static final String ELEMENT_SCRIPT = "https://translate.google.com/translate_a/element.js?cb=calTranslateInit";

    public static String fromContext(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        String language = locale.getLanguage();
        // Chinese needs its script in the code the element expects
        if ("zh".equals(language)) {
            language = "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) ? "zh-TW" : "zh-CN";
        }
        return "javascript:(function(){"
                + "window.calTranslateInit=function(){new google.translate.TranslateElement({pageLanguage:'auto',"
                + "includedLanguages:'" + language + "',autoDisplay:true},'cal_translate_element');};"
                + "var d=document.createElement('div');d.id='cal_translate_element';document.body.insertBefore(d,document.body.firstChild);"
                + "var s=document.createElement('script');s.src='" + ELEMENT_SCRIPT + "';document.body.appendChild(s);"
                + "})()";
    }
}
