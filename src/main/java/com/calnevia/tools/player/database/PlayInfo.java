/*
 * Plain data holder whose eight fields match the eight columns that PlayInfoDao creates, binds and
 * reads back. The DAO fills an instance through the full constructor or the setters and reads it
 * through the getters.
 */
package com.calnevia.tools.player.database;

import androidx.annotation.Keep;

/**
 * Entity for the PLAY_INFO table. Where playback of a media url stopped (pos, in milliseconds)
 * and when (time).
 */
@Keep
public class PlayInfo {

    /**
     * A boxed Long, so null can mean "not inserted yet": PlayInfoDao.hasKey tests it, bindValues
     * leaves slot 1 unbound when it is null, and updateKeyAfterInsert stores the new row id here.
     */
    private Long id;
    private String name;
    private String url;
    private String reserved;
    /**
     * pos and time are primitives that match NOT NULL columns, so a fresh instance holds 0 for
     * both rather than null.
     */
    private long pos;
    private long time;
    private String extra1;
    private String extra2;

    /**
     * Leaves every field at its Java default: null references and 0 for pos and time.
     */
    public PlayInfo() {
    }

    /**
     * Parameter order matches column indexes 0 to 7, which is the order PlayInfoDao.readEntity
     * passes them in.
     */
    public PlayInfo(Long id, String name, String url, String reserved, long pos, long time, String extra1, String extra2) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.reserved = reserved;
        this.pos = pos;
        this.time = time;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
}
