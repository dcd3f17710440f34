/*
 * Holds one ADBLOCK_MARK_AD row: a host, its rules text, a time value, two counters named block
 * and total, and a row id. The id stays null until AdblockMarkAdDao inserts the row and writes the
 * generated key back. The no-argument constructor leaves every field at its default, while the DAO
 * builds rows it reads with the full constructor.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

@Keep
public class AdblockMarkAd {
    private int block;
    private String host;
    private Long id;
    private String rules;
    private long time;
    private int total;

    public AdblockMarkAd() {
    }

    public AdblockMarkAd(Long id, String host, String rules, long time, int block, int total) {
        this.id = id;
        this.host = host;
        this.rules = rules;
        this.time = time;
        this.block = block;
        this.total = total;
    }

    public int getBlock() {
        return block;
    }

    public String getHost() {
        return host;
    }

    public Long getId() {
        return id;
    }

    public String getRules() {
        return rules;
    }

    public long getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
