/*
 * Holds the display data for one row of the tab list: title, URL, favicon and the selected and
 * URL-hidden flags that the adapter reads when binding.
 */
package com.calnevia.browser.ui.multiwindow;

import android.graphics.Bitmap;

public class MultiWindowItem {

    public Bitmap favicon;
    public String title, url;
    public boolean selected, urlHidden;

    /**
     * The constructor takes urlHidden before selected, which is the reverse of the field order, so
     * callers must watch the argument order.
     */
    public MultiWindowItem(String title, String url, Bitmap favicon,
                           boolean urlHidden, boolean selected) {
        this.title = title;
        this.url = url;
        this.favicon = favicon;
        this.selected = selected;
        this.urlHidden = urlHidden;
    }

    public Bitmap getFavicon() {
        return favicon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUrlHidden() {
        return urlHidden;
    }

    public boolean isSelected() {
        return selected;
    }
}
