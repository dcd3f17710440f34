/*
 * Holds one suggestion row: a title, a URL and an integer type that decides how the row is drawn
 * and whether it counts as history.
 */
package com.calnevia.browser.ui.searchinput;

public class SuggestionItem {
    public int type;

    public String title;
    public String url;

    public SuggestionItem(String title, String url, int type) {
        this.title = title;
        this.type = type;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHistoryEntry() {
        // Only types 1 and 2 count as history; the adapter draws 3 and 4 as plain search
        // suggestions.
        return type == 1 || type == 2;
    }
}
