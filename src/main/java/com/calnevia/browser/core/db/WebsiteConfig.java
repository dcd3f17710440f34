/*
 * Holds one site's stored settings as a Serializable bean, filled through the eighteen-argument
 * constructor or the setters and read back through the getters. Every field has a wrapper type, so
 * any setting can be null, and WebsiteConfigDao keeps null distinct from false or 0 when saving
 * and loading.
 */
package com.calnevia.browser.core.db;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Entity for the WEBSITE_CONFIG table. Per-site settings: user agent, ad blocking, JavaScript,
 * images and incognito.
 */
@Keep
public class WebsiteConfig implements Serializable {

    private Long id;
    /**
     * host and url are separate fields; nothing here derives one from the other, so callers must
     * keep them consistent.
     */
    private String host;
    private String url;
    private String title;
    /**
     * A Long rather than a long, so an unset time stays null instead of reading as 0.
     */
    private Long time;
    private Boolean enable;
    /**
     * No check here keeps uaIndex within any range; it is stored exactly as given.
     */
    private Integer uaIndex;
    /**
     * uaTitle and uaValue are independent of uaIndex, so setting any one of the three leaves the
     * other two unchanged.
     */
    private String uaTitle;
    private String uaValue;
    private Boolean adblock;
    private Boolean javaScript;
    private Boolean blockImage;
    private Boolean incognitoMode;
    private Boolean extraFlag1;
    private Boolean extraFlag2;
    private String extra1;
    private String extra2;
    private String extra3;

    /**
     * All fields start null, since none has a primitive type or an initializer.
     */
    public WebsiteConfig() {
    }

    /**
     * Parameter order matches column indexes 0 to 17 in WebsiteConfigDao, whose readEntity calls
     * this constructor positionally, so reordering parameters would load columns into the wrong
     * fields.
     */
    public WebsiteConfig(Long id, String host, String url, String title, Long time, Boolean enable, Integer uaIndex, String uaTitle, String uaValue, Boolean adblock, Boolean javaScript, Boolean blockImage, Boolean incognitoMode, Boolean extraFlag1, Boolean extraFlag2, String extra1, String extra2, String extra3) {
        this.id = id;
        this.host = host;
        this.url = url;
        this.title = title;
        this.time = time;
        this.enable = enable;
        this.uaIndex = uaIndex;
        this.uaTitle = uaTitle;
        this.uaValue = uaValue;
        this.adblock = adblock;
        this.javaScript = javaScript;
        this.blockImage = blockImage;
        this.incognitoMode = incognitoMode;
        this.extraFlag1 = extraFlag1;
        this.extraFlag2 = extraFlag2;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Returns the boxed value as stored; using a null result directly in a condition unboxes it
     * and throws NullPointerException, so callers must test for null first.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Integer getUaIndex() {
        return uaIndex;
    }

    public void setUaIndex(Integer uaIndex) {
        this.uaIndex = uaIndex;
    }

    public String getUaTitle() {
        return uaTitle;
    }

    public void setUaTitle(String uaTitle) {
        this.uaTitle = uaTitle;
    }

    public String getUaValue() {
        return uaValue;
    }

    public void setUaValue(String uaValue) {
        this.uaValue = uaValue;
    }

    /**
     * adblock, javaScript, blockImage and incognitoMode follow the same rule: each has three
     * states, true, false or null.
     */
    public Boolean getAdblock() {
        return adblock;
    }

    public void setAdblock(Boolean adblock) {
        this.adblock = adblock;
    }

    public Boolean getJavaScript() {
        return javaScript;
    }

    public void setJavaScript(Boolean javaScript) {
        this.javaScript = javaScript;
    }

    public Boolean getBlockImage() {
        return blockImage;
    }

    public void setBlockImage(Boolean blockImage) {
        this.blockImage = blockImage;
    }

    public Boolean getIncognitoMode() {
        return incognitoMode;
    }

    public void setIncognitoMode(Boolean incognitoMode) {
        this.incognitoMode = incognitoMode;
    }

    public Boolean getExtraFlag1() {
        return extraFlag1;
    }

    public void setExtraFlag1(Boolean extraFlag1) {
        this.extraFlag1 = extraFlag1;
    }

    public Boolean getExtraFlag2() {
        return extraFlag2;
    }

    public void setExtraFlag2(Boolean extraFlag2) {
        this.extraFlag2 = extraFlag2;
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

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }
}
