/*
 * Holds one stored per-site location permission as a plain bean: persistence code fills it through
 * the constructor or setters and reads it back through the getters.
 */
package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

/**
 * Entity for the GEOLOCATION table. Whether a site may read the location.
 */
@Keep
public class Geolocation {

    private Long id;
    private String url;
    /**
     * A Boolean, so besides true and false it may also be null.
     */
    private Boolean allow;

    public Geolocation() {
    }

    public Geolocation(Long id, String url, Boolean allow) {
        this.id = id;
        this.url = url;
        this.allow = allow;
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

    public Boolean getAllow() {
        return allow;
    }

    public void setAllow(Boolean allow) {
        this.allow = allow;
    }
}
