package com.calnevia.browser.bookmark.bookmarkhistory.bookmark;

import android.graphics.Bitmap;

/**
 * The bookmark that an edit changed, carried with the bookmark-changed event (513).
 */
public class BookmarkEntry {
    public final long id;
    public final String title;
    public final String url;
    public final Bitmap favicon;

    public BookmarkEntry(long id, String title, String url, Bitmap favicon) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.favicon = favicon;
    }
}
