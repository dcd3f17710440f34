/*
 * Carries one row of the WEBSITE table: title, url and icon url, a sort position, optional flags
 * and colour, a visit count, two plain boolean markers and a free-text reserved value. Nullable
 * wrapper fields keep "not set" apart from false or zero. isEditable and isDeleteable turn an
 * unset flag into true.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

/**
 * Website数据
 */
@Keep
public class Website {

    private String bgColor;
    private Boolean deleteable;
    private Boolean editable;
    private String iconUrl;
    private Long id;
    private String reserved;
    private Integer sort;
    private String title;
    private String url;
    private Integer visit;
    /**
     * Primitive booleans default to false and map to NOT NULL columns, so they are never unset.
     */
    private boolean addByUser;
    private boolean isNew;


    /**
     * True only when reserved is exactly "ad"; null or any other text gives false.
     */
    public boolean isAd() {
        return "ad".equals(reserved);
    }

    public Website() {
    }

    /**
     * Parameter order matches the column order WebsiteDao.readEntity reads in.
     */
    public Website(Long id, String title, String url, String iconUrl, Integer sort, Boolean editable, Boolean deleteable, String bgColor, Integer visit, boolean addByUser, boolean isNew, String reserved) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.iconUrl = iconUrl;
        this.sort = sort;
        this.editable = editable;
        this.deleteable = deleteable;
        this.bgColor = bgColor;
        this.visit = visit;
        this.addByUser = addByUser;
        this.isNew = isNew;
        this.reserved = reserved;
    }

    public boolean getAddByUser() {
        return addByUser;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Raw stored flag, possibly null; isDeleteable applies the default.
     */
    public Boolean getDeleteable() {
        return deleteable;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getReserved() {
        return reserved;
    }

    public Integer getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVisit() {
        return visit;
    }

    /**
     * An unset flag counts as allowed: null or true give true, and only an explicit false gives
     * false.
     */
    public boolean isDeleteable() {
        return deleteable == null || deleteable.booleanValue();
    }

    /**
     * Same rule as isDeleteable: only an explicit false makes the site non-editable.
     */
    public boolean isEditable() {
        return editable == null || editable.booleanValue();
    }

    public void setAddByUser(boolean addByUser) {
        this.addByUser = addByUser;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDeleteable(Boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisit(Integer visit) {
        this.visit = visit;
    }
}
