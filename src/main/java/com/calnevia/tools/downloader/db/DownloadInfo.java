/*
 * Holds one download as a mutable bean that the DAO fills through the full constructor or the
 * setters and writes back through the getters. The byte ranges exist in two forms: the stored JSON
 * string and a list parsed from it on first request. Once the list exists, getThreadInfo
 * serialises it, so a write stores the ranges as they stand in the list. The counters go through
 * synchronized methods, and DownloadManager's pause and delete change status and the deleted flag
 * inside synchronized blocks on the same object, so all of these share one monitor.
 */
package com.calnevia.tools.downloader.db;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import androidx.annotation.Keep;

/**
 * Entity for the DOWNLOAD_INFO table. One download: where it comes from, where it goes, and its
 * progress. status holds a DownloadStatus code; deleted rows are removed by the queue loop.
 * threadInfo keeps the byte ranges of a multi-thread download as JSON.
 */
@Keep
public class DownloadInfo {

    private Long id;
    private String url;
    private String webUrl;
    private String fileName;
    private String savePath;
    private String mimeType;
    private boolean isM3u8;
    private long totalBytes;
    private long currentBytes;
    private int status;
    private boolean deleted;
    private long createDate;
    private String userAgent;
    private String referer;
    private String cookie;
    private int allowNetworkType;
    private int threadCount;
    private int retryCount;
    private boolean acceptRange;
    private String threadInfo;
    private int totalTs;
    private int finishedTs;
    private boolean privacy;
    /**
     * Rows built with the no-argument constructor notify unless told otherwise; rows read from the
     * table take the stored value.
     */
    private boolean notify = true;
    private String extra1;
    private String extra2;

    // Not stored: the parsed threadInfo, the speed in bytes per second and list selection.
    private List<DownloadThreadInfo> threadInfos;
    private long speed;
    private boolean selected;

    public DownloadInfo() {
    }

    /**
     * The parameters follow the column order the DAO reads, index 0 for id through 25 for extra2;
     * a field added or moved here has to move in the DAO's readEntity too.
     */
    public DownloadInfo(Long id, String url, String webUrl, String fileName, String savePath, String mimeType, boolean isM3u8, long totalBytes, long currentBytes, int status, boolean deleted, long createDate, String userAgent, String referer, String cookie, int allowNetworkType, int threadCount, int retryCount, boolean acceptRange, String threadInfo, int totalTs, int finishedTs, boolean privacy, boolean notify, String extra1, String extra2) {
        this.id = id;
        this.url = url;
        this.webUrl = webUrl;
        this.fileName = fileName;
        this.savePath = savePath;
        this.mimeType = mimeType;
        this.isM3u8 = isM3u8;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
        this.status = status;
        this.deleted = deleted;
        this.createDate = createDate;
        this.userAgent = userAgent;
        this.referer = referer;
        this.cookie = cookie;
        this.allowNetworkType = allowNetworkType;
        this.threadCount = threadCount;
        this.retryCount = retryCount;
        this.acceptRange = acceptRange;
        this.threadInfo = threadInfo;
        this.totalTs = totalTs;
        this.finishedTs = finishedTs;
        this.privacy = privacy;
        this.notify = notify;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean getIsM3u8() {
        return isM3u8;
    }

    public void setIsM3u8(boolean isM3u8) {
        this.isM3u8 = isM3u8;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getAllowNetworkType() {
        return allowNetworkType;
    }

    public void setAllowNetworkType(int allowNetworkType) {
        this.allowNetworkType = allowNetworkType;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean getAcceptRange() {
        return acceptRange;
    }

    public void setAcceptRange(boolean acceptRange) {
        this.acceptRange = acceptRange;
    }

    /** The JSON of the ranges, written fresh from the list while the download runs. */
    public String getThreadInfo() {
        // The field itself is not refreshed here; it keeps the last string set or loaded.
        return threadInfos != null ? JSON.toJSONString(threadInfos) : threadInfo;
    }

    public void setThreadInfo(String threadInfo) {
        this.threadInfo = threadInfo;
        // Dropping the parsed list makes the next getThreadInfos parse the new string instead of
        // handing back the earlier ranges.
        this.threadInfos = null;
    }

    public int getTotalTs() {
        return totalTs;
    }

    public void setTotalTs(int totalTs) {
        this.totalTs = totalTs;
    }

    public int getFinishedTs() {
        return finishedTs;
    }

    public void setFinishedTs(int finishedTs) {
        this.finishedTs = finishedTs;
    }

    public boolean getPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public boolean getNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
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
    public List<DownloadThreadInfo> getThreadInfos() {
        // Parses at most once per string; later calls return the same list, so every caller edits
        // the same DownloadThreadInfo objects. With no string and no list, the result is null.
        if (threadInfos == null && threadInfo != null) {
            threadInfos = JSON.parseArray(threadInfo, DownloadThreadInfo.class);
        }
        return threadInfos;
    }

    public void setThreadInfos(List<DownloadThreadInfo> threadInfos) {
        // The stored string stays as it was; getThreadInfo serialises this list instead, and
        // passing null falls back to the string.
        this.threadInfos = threadInfos;
    }

    public boolean isAcceptRange() {
        return acceptRange;
    }

    public int getIdIntValue() {
        // Null before the row is inserted gives -1; ids beyond the int range keep only their low
        // 32 bits.
        return id == null ? -1 : id.intValue();
    }

    public String getFullSaveFilePath() {
        // Joins folder and name, for example "/sdcard/Download" and "a.m3u8" give
        // "/sdcard/Download/a.m3u8"; a null folder leaves just the name.
        return new File(savePath, fileName).getPath();
    }

    /** The folder that holds the segments of an m3u8 download until they are merged. */
    public String getTsSavePath() {
        // For that example the folder is "/sdcard/Download/a.m3u8_ts/", with a trailing separator.
        return getFullSaveFilePath() + "_ts" + File.separator;
    }

    /** Percent done, 0 while the size is unknown. */
    public int getProgress() {
        // Multiplies before dividing so the integer result keeps its precision: 512 of 2048 bytes
        // gives 51200 / 2048 = 25. The product is computed as a long.
        return totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0;
    }

    public synchronized void increaseCurrentBytes(long bytes) {
        // Synchronized so that concurrent calls from several threads on the same object do not
        // lose an addition.
        currentBytes += bytes;
    }

    public synchronized void increaseFinishedTs() {
        finishedTs++;
    }

    public void increaseRetryCount() {
        retryCount++;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
