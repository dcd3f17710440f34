/*
 * Holds one row of the BOOKMARK table, which BookmarkDao maps field by field. The stored fields
 * are declared, and passed to the full constructor, in the same order as the table's columns.
 * Every stored field is boxed, so a NULL column stays null rather than turning into 0 or false.
 * checked and faviconBitmap live only in memory: BookmarkDao neither reads nor writes them, so
 * they start empty each time a row is loaded.
 */
package com.calnevia.browser.core.db;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/**
 * Entity for the BOOKMARK table. History and bookmarks share it: bookmark is false for a
 * history row. type 1 marks a folder, 0 a plain bookmark; folderId is the parent folder (0 is
 * the root).
 */
@Keep
public class Bookmark {

    private Long id;
    private String title;
    private String url;
    private Integer visits;
    private Long date;
    private Long created;
    private Boolean bookmark;
    /**
     * These are the bytes of the FAVICON column. Nothing here keeps them in step with
     * faviconBitmap, so a caller that changes one must update the other itself.
     */
    private byte[] favicon;
    private Long folderId;
    private Integer reserved;
    private Integer type;
    private Integer sortId;
    private String extra1;
    private String extra2;
    private Integer extra3;

    // Not stored: list selection and the decoded favicon.
    private boolean checked;
    private Bitmap faviconBitmap;

    public Bookmark() {
    }

    /**
     * The arguments follow the BOOKMARK column order, and BookmarkDao.readEntity passes columns in
     * that order. Adding a stored field means changing this signature, BookmarkDao and the table
     * together.
     */
    public Bookmark(Long id, String title, String url, Integer visits, Long date, Long created, Boolean bookmark, byte[] favicon, Long folderId, Integer reserved, Integer type, Integer sortId, String extra1, String extra2, Integer extra3) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.visits = visits;
        this.date = date;
        this.created = created;
        this.bookmark = bookmark;
        this.favicon = favicon;
        this.folderId = folderId;
        this.reserved = reserved;
        this.type = type;
        this.sortId = sortId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getVisits() {
        return visits;
    }

    public void setVisits(Integer visits) {
        this.visits = visits;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Boolean getBookmark() {
        return bookmark;
    }

    public void setBookmark(Boolean bookmark) {
        this.bookmark = bookmark;
    }

    public byte[] getFavicon() {
        return favicon;
    }

    public void setFavicon(byte[] favicon) {
        this.favicon = favicon;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Integer getReserved() {
        return reserved;
    }

    public void setReserved(Integer reserved) {
        this.reserved = reserved;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public Integer getExtra3() {
        return extra3;
    }

    public void setExtra3(Integer extra3) {
        this.extra3 = extra3;
    }

    public boolean isBookmarkFolder() {
        // A null type counts as not a folder. For example, type 1 gives true, while type 0, type 2
        // or a null type give false.
        return type != null && type == 1;
    }

    /** A plain bookmark entry, not a folder. */
    public boolean isBookmark() {
        // Looks only at type and never at the bookmark flag, so a history row with type 0 or a
        // null type also returns true here.
        return !isBookmarkFolder();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Selection state for list screens only; it is never written to the table.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Bitmap getFaviconBitmap() {
        return faviconBitmap;
    }

    /**
     * Cache for the decoded image; setting it leaves favicon and the stored row unchanged.
     */
    public void setFaviconBitmap(Bitmap faviconBitmap) {
        this.faviconBitmap = faviconBitmap;
    }
}
