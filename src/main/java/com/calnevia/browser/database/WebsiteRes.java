/*
 * Plain data holder linking a site's url to an icon url and a background colour string, each with
 * a getter and setter.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

/**
 * Entity for the WEBSITE_RES table: the icon and background colour shown for a site's url.
 */
@Keep
public class WebsiteRes {

    private String url;
    private String iconUrl;
    private String bgColor;

    public WebsiteRes() {
    }

    /**
     * Sets all three fields; the no-argument constructor leaves them null.
     */
    public WebsiteRes(String url, String iconUrl, String bgColor) {
        this.url = url;
        this.iconUrl = iconUrl;
        this.bgColor = bgColor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
