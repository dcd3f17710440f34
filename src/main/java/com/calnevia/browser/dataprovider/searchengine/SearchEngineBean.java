/*
 * Holds a search-engine configuration: a version number, a forceRecover string and the list of
 * engines, each with a plain getter and setter. @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.calnevia.browser.dataprovider.searchengine;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SearchEngineBean {

    private int version;
    private String forceRecover;
    private List<SearchEngine> engines;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getForceRecover() {
        return forceRecover;
    }

    public void setForceRecover(String forceRecover) {
        this.forceRecover = forceRecover;
    }

    public List<SearchEngine> getEngines() {
        return engines;
    }

    public void setEngines(List<SearchEngine> engines) {
        this.engines = engines;
    }

    public boolean isValid(){
        // Checks only that the engine list is non-null and non-empty. Version and forceRecover are
        // not checked.
        return this.engines !=null && !this.engines.isEmpty();
    }
}
