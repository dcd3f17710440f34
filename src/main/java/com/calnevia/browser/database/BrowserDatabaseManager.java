/*
 * Wraps one greenDAO session over the local database and exposes the search-history and website
 * queries the browser uses. The constructor opens the database and fills the DAO fields through
 * initDao, so every other method depends on that call having succeeded. Saving a keyword that
 * already exists refreshes its timestamp instead of adding a row, and history is read back newest
 * first. Websites are read in ascending sort order, and getMaxWebsiteSort returns the current top
 * sort value. Several methods catch and print exceptions, so a failure there returns quietly or
 * returns null.
 */
package com.calnevia.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.database.greendao.DaoSession;
import app.database.greendao.GreenDaoMaster;
import app.database.greendao.UpgradeOpenHelper;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 浏览器数据库管理
 */
public class BrowserDatabaseManager {

    public AdUsageDao adUsageDao;
    public DaoSession daoSession;
    public SearchHistoryDao searchHistoryDao;
    public WebsiteDao websiteDao;
    public OfflinePageDao offlinePageDao;

    /**
     * Guards initDao so a second call does not open another helper or replace the session and
     * DAOs.
     */
    public boolean initialized = false;

    public BrowserDatabaseManager(Context context) {
        initDao(context);
    }

    /**
     * Upserts by keyword text. If a row with the same keyword exists, its created time is set to
     * now. Otherwise a new row is inserted with a null id, so the database assigns one. Because
     * getSearchHistories sorts by created descending, searching an old keyword again moves it to
     * the top. Any exception is printed and dropped.
     */
    public void saveSearchHistory(String keyword) {
        try {
            QueryBuilder<SearchHistory> queryBuilder = searchHistoryDao.queryBuilder();
            queryBuilder.where(SearchHistoryDao.Properties.Keyword.eq(keyword)).limit(1);
            if (queryBuilder.count() > 0) {
                SearchHistory history = queryBuilder.list().get(0);
                history.setCreated(System.currentTimeMillis());
                searchHistoryDao.update(history);
            } else {
                SearchHistory history = new SearchHistory(null, keyword, System.currentTimeMillis());
                searchHistoryDao.insert(history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every search-history row; unlike most methods here, exceptions reach the caller.
     */
    public void clearSearchHistory() {
        searchHistoryDao.deleteAll();
    }

    /**
     * Deletes every row whose keyword matches exactly, running the delete in SQL without detaching
     * matching objects already loaded into the session. No match deletes nothing; exceptions are
     * printed and dropped.
     */
    public void deleteSearchHistory(String keyword) {
        try {
            QueryBuilder queryBuilder = searchHistoryDao.queryBuilder();
            DeleteQuery<SearchHistory> query = queryBuilder.where(SearchHistoryDao.Properties.Keyword.eq(keyword)).buildDelete();
            query.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteWebsite(Website website) {
        websiteDao.delete(website);
    }

    public AdUsageDao getAdUsageDao() {
        return adUsageDao;
    }

    /**
     * Returns all websites with the smallest sort value first.
     */
    public ArrayList getWebsites() {
        return (ArrayList) websiteDao.queryBuilder().orderAsc(WebsiteDao.Properties.Sort).list();
    }

    /**
     * Returns all history entries, most recently created or refreshed first.
     */
    public ArrayList getSearchHistories() {
        return (ArrayList) searchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Created).list();
    }

    /**
     * Reads only the row with the highest sort value and returns its sort, or 0 when the table is
     * empty. Example: stored sorts 2, 5 and 9 give 9.
     */
    public int getMaxWebsiteSort() {
        QueryBuilder<Website> queryBuilder = websiteDao.queryBuilder();
        QueryBuilder<Website> query = queryBuilder.orderDesc(WebsiteDao.Properties.Sort).limit(1);
        int sort = 0;
        if (query.count() > 0) {
            Website website = query.list().get(0);
            sort = website.getSort();
        }
        return sort;
    }

    /**
     * Opens the writable database named "app" through UpgradeOpenHelper and turns on write-ahead
     * logging, which lets reads run alongside a write. It then builds one session and takes each
     * DAO from it. The flag is set last, so a failure part way leaves it false.
     */
    public void initDao(Context context) {
        if (!initialized) {
            UpgradeOpenHelper helper = new UpgradeOpenHelper(context, "app", null);
            SQLiteDatabase database = helper.getWritableDatabase();
            database.enableWriteAheadLogging();
            daoSession = new GreenDaoMaster(database).newSession();
            searchHistoryDao = daoSession.getSearchHistoryDao();
            websiteDao = daoSession.getWebsiteDao();
            offlinePageDao = daoSession.getOfflinePageDao();
            adUsageDao = daoSession.getAdUsageDao();
            initialized = true;
        }
    }

    public void insertWebsite(Website website) {
        websiteDao.insert(website);
    }

    /**
     * Inserts the whole list inside one transaction.
     */
    public void insertWebsites(ArrayList websiteArrayList) {
        websiteDao.insertInTx(websiteArrayList);
    }

    /**
     * Exact url match; limit 1 is used because only existence matters.
     */
    public boolean hasWebsite(String url) {
        QueryBuilder<Website> queryBuilder = websiteDao.queryBuilder();
        return queryBuilder.where(WebsiteDao.Properties.Url.eq(url)).limit(1).count() > 0;
    }

    /**
     * Looks up the row by primary key. When it is found, title and url are always overwritten, but
     * bgColor is changed only if the argument is non-empty, so passing null or "" keeps the stored
     * colour. An unknown id changes nothing, and exceptions are printed and dropped.
     */
    public void updateWebsiteInfo(long id, String title, String url, String bgColor) {
        try {
            QueryBuilder<Website> queryBuilder = websiteDao.queryBuilder();
            if (queryBuilder.where(WebsiteDao.Properties.Id.eq(id)).count() > 0) {
                Website website = queryBuilder.list().get(0);
                website.setTitle(title);
                website.setUrl(url);
                if (!TextUtils.isEmpty(bgColor)) {
                    website.setBgColor(bgColor);
                }
                websiteDao.update(website);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first website whose url matches exactly, or null when there is none or the query
     * throws.
     */
    public Website getWebsiteByUrl(String url) {
        try {
            QueryBuilder queryBuilder = websiteDao.queryBuilder();
            QueryBuilder<Website> query = queryBuilder.where(WebsiteDao.Properties.Url.eq(url)).limit(1);
            if (query.count() > 0) {
                return query.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateWebsite(Website website) {
        websiteDao.update(website);
    }

    public void updateWebsites(List websites) {
        // Updates all entities in one transaction; each must carry the id of an existing row.
        websiteDao.updateInTx(websites);
    }
}
