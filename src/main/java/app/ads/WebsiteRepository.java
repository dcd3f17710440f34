/*
 * Declares a storage contract for saved Website entries, which implementations look up by URL and
 * write either one at a time or as whole lists.
 */
package app.ads;

import com.calnevia.browser.database.Website;

import java.util.ArrayList;
import java.util.List;

public interface WebsiteRepository {
    void add(Website website);

    boolean hasUrl(String url);

    void mergeAll(List<Website> list);

    int count();

    ArrayList<Website> loadAll();

    void remove(Website website);

    void replaceAll(List<Website> list);
}
