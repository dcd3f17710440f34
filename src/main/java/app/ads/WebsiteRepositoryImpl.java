/*
 * Adapts a browser database manager to the Website repository contract, mostly by forwarding each
 * call. Merging matches incoming entries to stored rows by URL. Loading seeds the database from a
 * bundled JSON asset when the table is empty on a fresh install.
 */
package app.ads;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calnevia.browser.database.BrowserDatabaseManager;
import com.calnevia.browser.database.Website;

import java.util.ArrayList;
import java.util.List;

import app.di.ServiceLocator;

import app.util2.ResourceUtils;

public class WebsiteRepositoryImpl implements WebsiteRepository {
    public final BrowserDatabaseManager store;
    public final Context context;

    public WebsiteRepositoryImpl(Context context, BrowserDatabaseManager browserDatabaseManager) {
        this.context = context;
        this.store = browserDatabaseManager;
    }

    @Override
    public void add(Website website) {
        this.store.insertWebsite(website);
    }

    @Override
    public boolean hasUrl(String url) {
        return this.store.hasWebsite(url);
    }

    /**
     * Inserts entries whose URL is new. For a known URL it copies six display fields onto the
     * stored row and updates that row, so the stored row's own identity is kept. An exception
     * stops the loop, and entries handled before it stay written.
     */
    @Override
    public void mergeAll(List<Website> list) {
        try {
            for (Website website : list) {
                Website websiteByUrl = this.store.getWebsiteByUrl(website.getUrl());
                if (websiteByUrl == null) {
                    this.store.insertWebsite(website);
                } else {
                    websiteByUrl.setBgColor(website.getBgColor());
                    websiteByUrl.setDeleteable(website.getDeleteable());
                    websiteByUrl.setEditable(website.getEditable());
                    websiteByUrl.setIconUrl(website.getIconUrl());
                    websiteByUrl.setSort(website.getSort());
                    websiteByUrl.setReserved(website.getReserved());
                    this.store.updateWebsite(websiteByUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int count() {
        return this.store.getMaxWebsiteSort();
    }

    @Override
    public ArrayList<Website> loadAll() {
        ArrayList<Website> websites = this.store.getWebsites();
        // Seeding happens only when nothing is stored and the prefs report a fresh install;
        // otherwise an empty store yields an empty list. If insertion fails after a successful
        // parse, the parsed list is still returned.
        if (websites == null || websites.isEmpty()) {
            try {
                if (ServiceLocator.getInstance().getPrefsStore().isFreshInstall()) {
                    websites = (ArrayList) JSON.parseArray(websiteCacheKey(), Website.class);
                    this.store.insertWebsites(websites);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return websites == null ? new ArrayList<>() : websites;
    }

    @Override
    public void remove(Website website) {
        this.store.deleteWebsite(website);
    }

    @Override
    public void replaceAll(List<Website> list) {
        this.store.updateWebsites(list);
    }

    /**
     * Returns the text of the bundled asset at website/website, which loadAll parses as a JSON
     * array of Website.
     */
    public final String websiteCacheKey() {
        return ResourceUtils.readAssetText(this.context, "website/website");
    }
}
