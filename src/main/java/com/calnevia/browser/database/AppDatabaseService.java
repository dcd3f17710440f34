/*
 * Wraps one greenDAO session over the SQLite database named "app" and exposes saved websites,
 * search history, offline pages and ad usage through it. The constructor runs init, which opens
 * the database through AppOpenHelper, turns on write-ahead logging and caches four DAOs from the
 * session. Every other method goes straight to one of those cached DAOs, so none can work before
 * init succeeds. Several methods catch any exception, print it and return normally, so callers get
 * no failure signal.
 */
package com.calnevia.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppDatabaseService {
    private SearchHistoryDao mSearchHistoryDao;
    private WebsiteDao mWebsiteDao;
    private DaoSession mDaoSession;
    private OfflinePageDao mOfflinePageDao;
    private AdUsageDao mAdUsageDao;
    /**
     * Set only at the end of init, so a failure while opening leaves it false and a later init
     * call tries again; once true, further init calls do nothing, even with another Context.
     */
    private boolean mIsInitialized;

    private AppDatabaseService() {
    }

    public AppDatabaseService(Context context) {
        init(context);
    }

    public void init(Context context) {
        if (!mIsInitialized) {
            AppOpenHelper helper = new AppOpenHelper(context, "app", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            // Write-ahead logging lets readers proceed while a write is in progress.
            db.enableWriteAheadLogging();
            DaoMaster daoMaster = new DaoMaster(db);
            mDaoSession = daoMaster.newSession();
            mSearchHistoryDao = mDaoSession.getSearchHistoryDao();
            mWebsiteDao = mDaoSession.getWebsiteDao();
            mOfflinePageDao = mDaoSession.getOfflinePageDao();
            mAdUsageDao = mDaoSession.getAdUsageDao();
            mIsInitialized = true;
        }
    }


    public AdUsageDao getAdUsageDao() {
        return mAdUsageDao;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Ordered by Sort, smallest first, so the Sort values set the list order; getMaxSortId reads
     * the same column from the other end.
     */
    public ArrayList<Website> getAllWebsite() {
        QueryBuilder<Website> qb = mWebsiteDao.queryBuilder();
        qb.orderAsc(WebsiteDao.Properties.Sort);
        return (ArrayList<Website>) qb.list();
    }

    public void deleteWebsite(Website navigate) {
        mWebsiteDao.delete(navigate);
    }

    public void clearSearchHistory() {
        mSearchHistoryDao.deleteAll();
    }

    public void clearOffLinPage() {
        mOfflinePageDao.deleteAll();
    }

    /**
     * Keeps one row per keyword: a repeated search only refreshes Created, moving it to the front
     * of getAllSearchHistory's newest-first list. Example: searching "news" at time 100 and again
     * at 250 leaves a single row with Created 250.
     */
    public void insertSearchKeyword(String search) {
        try {
            QueryBuilder<SearchHistory> qb = mSearchHistoryDao.queryBuilder();
            qb.where(SearchHistoryDao.Properties.Keyword.eq(search)).limit(1);
            if (qb.count() > 0) {
                SearchHistory history = qb.list().get(0);
                history.setCreated(System.currentTimeMillis());
                mSearchHistoryDao.update(history);
            } else {
                SearchHistory history = new SearchHistory(null, search, System.currentTimeMillis());
                mSearchHistoryDao.insert(history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertWebsite(Website website) {
        mWebsiteDao.insert(website);
    }

    /**
     * Treats the file path as the page's identity: if a row with that path exists, its created
     * time, file name and URL are overwritten from page and page itself is not stored; otherwise
     * page is inserted. When several rows share the path, only the first returned is updated.
     */
    public void insertOffLinePage(OfflinePage page) {
        try {
            QueryBuilder<OfflinePage> qb = mOfflinePageDao.queryBuilder();
            qb.where(OfflinePageDao.Properties.FilePath.eq(page.getFilePath()));
            if (qb.count() > 0) {
                OfflinePage result = qb.list().get(0);
                result.setCreated(page.getCreated());
                result.setFileName(page.getFileName());
                result.setUrl(page.getUrl());
                mOfflinePageDao.update(result);
            } else {
                mOfflinePageDao.insert(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<SearchHistory> getAllSearchHistory() {
        QueryBuilder<SearchHistory> qb = mSearchHistoryDao.queryBuilder();
        qb.orderDesc(SearchHistoryDao.Properties.Created);
        return (ArrayList<SearchHistory>) qb.list();
    }

    /**
     * One SQL delete removes every row with this keyword; objects for those rows already loaded
     * into the session stay in its identity scope.
     */
    public void deleteSearchHistory(String keyword) {
        try {
            QueryBuilder<SearchHistory> qb = mSearchHistoryDao.queryBuilder();
            qb.where(SearchHistoryDao.Properties.Keyword.eq(keyword)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the largest Sort value, or 0 when no websites exist; for Sort values 1, 4 and 9 the
     * descending query's first row gives 9.
     */
    public int getMaxSortId() {
        QueryBuilder<Website> qb = mWebsiteDao.queryBuilder();
        qb.orderDesc(WebsiteDao.Properties.Sort).limit(1);
        if (qb.count() > 0) {
            return qb.list().get(0).getSort();
        } else {
            return 0;
        }
    }

    public boolean isWebsiteExist(String url) {
        QueryBuilder<Website> qb = mWebsiteDao.queryBuilder();
        qb.where(WebsiteDao.Properties.Url.eq(url)).limit(1);
        return qb.count() > 0;
    }

    public void updateWebsite(List<Website> websites) {
        mWebsiteDao.updateInTx(websites);
    }

    public void updateWebsite(Website website) {
        mWebsiteDao.update(website);
    }

    /**
     * Title and URL are always overwritten, but bgColor only when non-empty, so null or an empty
     * string keeps the current colour. An unknown id changes nothing.
     */
    public void updateWebsite(long id, String title, String url, String bgColor) {
        try {
            QueryBuilder<Website> qb = mWebsiteDao.queryBuilder();
            qb.where(WebsiteDao.Properties.Id.eq(id));
            if (qb.count() > 0) {
                Website website = qb.list().get(0);
                website.setTitle(title);
                website.setUrl(url);
                if (!TextUtils.isEmpty(bgColor)) {
                    website.setBgColor(bgColor);
                }
                mWebsiteDao.update(website);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<OfflinePage> getAllOffLinePage() {
        QueryBuilder<OfflinePage> queryBuilder = mOfflinePageDao.queryBuilder();
        queryBuilder.orderDesc(OfflinePageDao.Properties.Created);
        return (ArrayList<OfflinePage>) queryBuilder.list();
    }

    public void deleteOffLinPage(OfflinePage offlinePage) {
        mOfflinePageDao.delete(offlinePage);
    }

    public void deleteOffLinPage(ArrayList<OfflinePage> offlinePages) {
        mOfflinePageDao.deleteInTx(offlinePages);
    }

    public void insertWebsite(ArrayList<Website> websites) {
        mWebsiteDao.insertInTx(websites);
    }

    /**
     * Returns the first exact URL match, or null when none matches or the query throws.
     */
    public Website queryWebsiteByUrl(String url) {
        try {
            QueryBuilder<Website> qb = mWebsiteDao.queryBuilder();
            qb.where(WebsiteDao.Properties.Url.eq(url)).limit(1);
            if (qb.count() > 0) {
                return qb.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
