package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

/**
 * Entity for the ADBLOCK_WHITELIST table. A site where ads are not blocked; source 1 rows come
 * from the server config.
 */
@Keep
public class AdblockWhitelist {

    private Long id;
    private String host;
    private String url;
    private Long time;
    private Integer source;
    private String extra1;
    private String extra2;

    public AdblockWhitelist() {
    }

    public AdblockWhitelist(Long id, String host, String url, Long time, Integer source, String extra1, String extra2) {
        this.id = id;
        this.host = host;
        this.url = url;
        this.time = time;
        this.source = source;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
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

    /** True when host is this row's host, or its url when that was stored without a scheme. */
    public boolean isWhiteDomain(String host) {
        return host != null && (host.equals(this.host) || host.equals(url));
    }
}
