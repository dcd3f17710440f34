/*
 * Holds one stored user script row as a plain bean: persistence code builds it with the
 * seven-argument constructor, or with the empty one followed by setters, and reads it back through
 * the getters.
 */
package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

/**
 * Entity for the JAVA_SCRIPT table. A user script injected into pages of its domain while
 * enable is set.
 */
@Keep
public class JavaScript {

    /**
     * Boxed, so unlike enable and time it can hold null.
     */
    private Long id;
    private String title;
    private String domain;
    private String value;
    /**
     * enable and time are primitives, so after the empty constructor they read false and 0 until a
     * setter runs.
     */
    private boolean enable;
    private long time;
    private String extra;

    public JavaScript() {
    }

    public JavaScript(Long id, String title, String domain, String value, boolean enable, long time, String extra) {
        this.id = id;
        this.title = title;
        this.domain = domain;
        this.value = value;
        this.enable = enable;
        this.time = time;
        this.extra = extra;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Named getEnable rather than isEnable, keeping the get prefix that every accessor here uses.
     */
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
