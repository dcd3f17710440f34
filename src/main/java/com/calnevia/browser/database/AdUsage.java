/*
 * Holds one row of per-position usage counters: a date, a position, impression and click counts,
 * and the last show time in milliseconds. AdUsageDao maps these to the AD_USAGE table. canShow
 * decides from the counters whether another showing is allowed. increaseImpression and
 * increaseClick change the counts only in memory, so the object must be saved through the DAO for
 * them to persist.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

@Keep
public class AdUsage {
    private Long id;
    private String date;
    private String pos;
    private int impressions;
    private int click;
    private long lastShowTime;
    private String reserved;
    private String reserved2;
    private int reserved3;

    public AdUsage() {
    }

    public AdUsage(Long id, String date, String pos, int impressions, int click, long lastShowTime, String reserved, String reserved2, int reserved3) {
        this.id = id;
        this.date = date;
        this.pos = pos;
        this.impressions = impressions;
        this.click = click;
        this.lastShowTime = lastShowTime;
        this.reserved = reserved;
        this.reserved2 = reserved2;
        this.reserved3 = reserved3;
    }


    /**
     * Returns true only when impressions are below numShow and more than retain_seconds have
     * passed since lastShowTime; a click cap applies only when numClick is positive. Example:
     * numShow 3, numClick 0, retain_seconds 60, impressions 2 and a last show 90 s ago gives true,
     * while impressions 3 gives false. retain_seconds is widened to long before it is multiplied,
     * so large values do not overflow int.
     */
    public boolean canShow(int numShow, int numClick, int retain_seconds) {
        boolean canShow = impressions < numShow && (System.currentTimeMillis() - lastShowTime > retain_seconds * 1000L);
        if (numClick > 0) {
            return canShow && click < numClick;
        } else {
            return canShow;
        }
    }

    public int getClick() {
        return click;
    }

    public String getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public int getImpressions() {
        return impressions;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getPos() {
        return pos;
    }

    public String getReserved() {
        return reserved;
    }

    public String getReserved2() {
        return reserved2;
    }

    public int getReserved3() {
        return reserved3;
    }

    public void increaseClick() {
        this.click++;
    }

    public void increaseImpression() {
        this.impressions += 1;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public void setReserved3(int reserved3) {
        this.reserved3 = reserved3;
    }
}
