package com.calnevia.browser.dataprovider.searchengine;

import androidx.annotation.Keep;

/**
 * One entry of the engines list in {@link SearchEngineBean}, parsed from the remote config or the
 * assets file search/searchengines.json. searchUri holds {searchTerms} where the query goes; the
 * icons are "assets://" paths or http URLs.
 */
@Keep
public class SearchEngine {

    private String name;
    private String searchUri;
    private String searchIcon;
    private String searchLogo;
    private boolean defaultEngine;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchUri() {
        return searchUri;
    }

    public void setSearchUri(String searchUri) {
        this.searchUri = searchUri;
    }

    public String getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(String searchIcon) {
        this.searchIcon = searchIcon;
    }

    public String getSearchLogo() {
        return searchLogo;
    }

    public void setSearchLogo(String searchLogo) {
        this.searchLogo = searchLogo;
    }

    public boolean isDefaultEngine() {
        return defaultEngine;
    }

    public void setDefaultEngine(boolean defaultEngine) {
        this.defaultEngine = defaultEngine;
    }
}
