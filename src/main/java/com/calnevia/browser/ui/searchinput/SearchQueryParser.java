/*
 * Turns a search-engine results URL back into the text the user searched for. The engine is
 * recognized by a substring of the URL, which picks the parameter key; the key is then located
 * where it starts a parameter, its value is cut at the next '&' and URL-decoded. A URL that is
 * empty, belongs to no listed engine, lacks the key or fails to decode is returned unchanged.
 */
package com.calnevia.browser.ui.searchinput;

import android.text.TextUtils;

import java.net.URLDecoder;

public abstract class SearchQueryParser {
    public static String extractQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            String queryParam;
            // Several engines share the "q=" key, and the first matching substring decides which
            // key is used.
            if (url.contains("google.com/search") || url.contains("bing.com/search") || url.contains("m.so.com/s") || url.contains("m.yz.sm.cn/s") || url.contains("duckduckgo.com/")) {
                queryParam = "q=";
            } else if (url.contains("search.yahoo.com/search")) {
                queryParam = "p=";
            } else if (url.contains("yandex.ru/touchsearch")) {
                queryParam = "text=";
            } else if (url.contains("baidu.com/s")) {
                queryParam = "word=";
            } else {
                queryParam = null;
            }
            if (!TextUtils.isEmpty(queryParam)) {
                // Finds the first occurrence of the key text that starts a parameter.
                int start = url.indexOf(queryParam);
                // A hit not preceded by '?' or '&' sits inside another name or value, so the
                // search resumes one character later; e.g. in "search?faq=1&q=cats" the "q="
                // inside "faq=" is skipped and the one after '&' is used. A hit at index 0 ends
                // the loop and is accepted.
                while (start > 0 && url.charAt(start - 1) != '?' && url.charAt(start - 1) != '&') {
                    start = url.indexOf(queryParam, start + 1);
                }
                if (start > -1) {
                    String query = url.substring(start + queryParam.length());
                    // Without a later '&' the value runs to the end of the URL.
                    int end = query.indexOf('&');
                    if (end >= 0) {
                        query = query.substring(0, end);
                    }
                    try {
                        // Decoding turns '+' into a space and %XX escapes into UTF-8 characters;
                        // if it throws, url keeps its original value.
                        url = URLDecoder.decode(query, "UTF-8");
                    } catch (Exception ignore) { }
                }
            }
        }
        return url;
    }
}
