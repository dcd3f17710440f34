package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

/**
 * Entity for the USER_AGENT table. A user agent the user added; selected marks the one in use.
 */
@Keep
public class UserAgent {

    private Long id;
    private String title;
    private String value;
    private boolean selected;
    private long time;

    public UserAgent() {
    }

    public UserAgent(Long id, String title, String value, boolean selected, long time) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.selected = selected;
        this.time = time;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Positions of the built-in agents; Custom stands for a stored one. */
    public enum UserAgentIndex {
        Default, Iphone, Ipad, Computer, Custom
    }
}
