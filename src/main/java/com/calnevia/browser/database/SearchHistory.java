/*
 * Holds one search-history row: a database id that stays null until insert, the keyword text, and
 * a created time that the manager sets in milliseconds, all mapped by SearchHistoryDao to the
 * SEARCH_HISTORY table.
 */
package com.calnevia.browser.database;

import androidx.annotation.Keep;

@Keep
public class SearchHistory {

    private Long id;
    private String keyword;
    private Long created;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String keyword, Long created) {
        this.id = id;
        this.keyword = keyword;
        this.created = created;
    }

    public Long getCreated() {
        return created;
    }

    public Long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
