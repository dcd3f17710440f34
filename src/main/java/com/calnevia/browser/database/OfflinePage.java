/*
 * Plain data holder for a saved offline page: its id, file name, path and size, the created value
 * and the source url, each with a getter and setter. The checked flag is not a stored column and
 * only marks the entry as selected in a list.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

/**
 * Entity for the OFFLINE_PAGE table. A page saved for offline reading: the file and the url it
 * came from.
 */
@Keep
public class OfflinePage {

    private Long id;
    private String fileName;
    private String filePath;
    private long fileSize;
    private long created;
    private String url;

    // Not stored: list selection.
    private boolean checked;

    /**
     * Leaves every field unset: id and the strings null, the longs zero, checked false.
     */
    public OfflinePage() {
    }

    /**
     * Sets every stored field but not checked, which stays false until setChecked.
     */
    public OfflinePage(Long id, String fileName, String filePath, long fileSize, long created, String url) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.created = created;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
