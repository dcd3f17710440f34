/*
 * Gathers download request fields with a fluent builder and turns them into a new DownloadInfo.
 * Each setter stores one value and returns the builder for chaining. build copies every field,
 * stamps the creation time and sets STATUS_PENDING, the status the queue loops in DownloadService
 * and DownloadJobService pick up and start.
 */
package com.calnevia.tools.downloader;

import com.calnevia.tools.downloader.db.DownloadInfo;

public class DownloadRequestBuilder {
    public String url;
    public String webUrl;
    public boolean m3u8;
    public String fileName;
    public String savePath;
    public String userAgent;
    public String referer;
    public String cookie;
    /**
     * No setter exists for this field, so build passes -1 unless the public field is assigned
     * directly.
     */
    public int allowNetworkType = -1;

    /**
     * Fields never set reach build as null, or as false for the m3u8 flag.
     */
    public DownloadRequestBuilder() {

    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public DownloadRequestBuilder setM3u8(boolean m3u8) {
        this.m3u8 = m3u8;
        return this;
    }

    public DownloadRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequestBuilder setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public DownloadRequestBuilder setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public DownloadRequestBuilder setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    /**
     * Every call creates a separate DownloadInfo with its own timestamp, so one builder can
     * produce several rows with the same fields. No id is set here.
     */
    public DownloadInfo build() {
        DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        info.setWebUrl(webUrl);
        info.setIsM3u8(m3u8);
        info.setFileName(fileName);
        info.setSavePath(savePath);
        info.setUserAgent(userAgent);
        info.setCookie(cookie);
        info.setReferer(referer);
        info.setAllowNetworkType(allowNetworkType);
        // Milliseconds since the epoch, taken when build runs, not when the builder was made.
        info.setCreateDate(System.currentTimeMillis());
        // Pending is the only status the queue loops start from, so a built row is started once it
        // is saved and a loop is running.
        info.setStatus(DownloadStatus.STATUS_PENDING);
        return info;
    }
}
