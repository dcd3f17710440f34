/*
 * Holds one stored certificate-error decision as a plain bean that persistence code fills through
 * the constructor or setters and reads back through the getters.
 */
package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

/**
 * Entity for the SSL_EXCEPTION table. The user's choice for a site whose certificate failed;
 * reason is the SSL error.
 */
@Keep
public class SslException {

    private Long id;
    private String authority;
    /**
     * reason and allow are primitives, so an instance from the empty constructor holds 0 and false
     * until set, while id and authority start null.
     */
    private int reason;
    private boolean allow;

    public SslException() {
    }

    public SslException(Long id, String authority, int reason, boolean allow) {
        this.id = id;
        this.authority = authority;
        this.reason = reason;
        this.allow = allow;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public boolean getAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }
}
