/*
 * Holds one segment of a ranged download: its start and end, the amount fetched so far, and a flag
 * for the final segment. fastjson serializes the short accessors S, E, L and P, so the JSON keys
 * are single letters. The longer-named accessors are marked serialize = false and work on the same
 * fields.
 */
package com.calnevia.tools.downloader.db;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Keep stops code shrinking from removing or renaming this class and its accessors, which
 * name-based JSON mapping depends on.
 */
@Keep
public class DownloadThreadInfo {

    /**
     * 分段下载的起点
     */
    private long rangeStart;
    /**
     * 分段下载的终点
     */
    private long rangeEnd;

    /**
     * 当前下载的进度
     */
    private long downloaded;

    /**
     * isLast treats only 1 as the final segment; 0, the default, and any other value mean not
     * last.
     */
    private int last;

    public DownloadThreadInfo(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public DownloadThreadInfo(long rangeStart, long rangeEnd, int last) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.last = last;
    }

    /**
     * Leaves every field at 0, for callers that fill the values in through the setters afterwards.
     */
    public DownloadThreadInfo() {

    }

    public long getS() {
        return rangeStart;
    }

    public void setS(long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public long getE() {
        return rangeEnd;
    }

    public void setE(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public int getL() {
        return last;
    }

    public void setL(int last) {
        this.last = last;
    }

    public long getP() {
        return downloaded;
    }

    public void setP(long downloaded) {
        this.downloaded = downloaded;
    }

    @JSONField(serialize = false)
    public boolean isLast() {
        return last == 1;
    }

    @JSONField(serialize = false)
    public long getProgress() {
        return downloaded;
    }

    @JSONField(serialize = false)
    public long getStart() {
        return rangeStart;
    }

    @JSONField(serialize = false)
    public long getEnd() {
        return rangeEnd;
    }

    @JSONField(serialize = false)
    public void setProgress(long progress) {
        this.downloaded = progress;
    }

    @JSONField(serialize = false)
    public void increaseProgress(long delta) {
        // Adds delta to the running total: starting from 0, adding 1024 and then 2048 gives 3072.
        // Nothing checks the total against the range.
        this.downloaded += delta;
    }
}
