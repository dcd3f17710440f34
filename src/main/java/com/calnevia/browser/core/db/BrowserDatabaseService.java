/*
 * Wraps one greenDAO session over the "browser" SQLite database and offers typed reads and writes
 * for bookmarks, history, geolocation and SSL decisions, injected scripts, user agents and the
 * ad-block whitelist. getInstance() returns the one shared instance. init() must run once before
 * any other method, because every DAO field stays null until then. Bookmarks and history share one
 * table and are told apart by the Bookmark flag: true for bookmarks, false for history. The folder
 * queries treat Type 1 rows as folders, and other rows point to them through FolderId. Most
 * methods catch exceptions, print the trace and fall back to -1, null or false, while the status
 * lookups, truncation, existence checks and bulk deletes let them propagate.
 */
package com.calnevia.browser.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adblock.filter.AdblockManager;

import dao.DaoMaster;
import dao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class BrowserDatabaseService {
    /**
     * Created on the first getInstance() call and reused after that; because it is public, other
     * code can also read or replace it directly.
     */
    public static BrowserDatabaseService instance;

    private BookmarkDao mBookmarkDao;
    private DaoSession mDaoSession;
    private SslExceptionDao mSslExceptionDao;
    private GeolocationDao mGeolocationDao;
    private UserAgentDao mUserAgentDao;
    private AdblockWhitelistDao mWhiteListDao;
    private JavaScriptDao mJavaScriptDao;
    private WebsiteConfigDao mWebsiteConfigDao;

    /**
     * Lets repeat calls to init() return early instead of opening the database a second time.
     */
    private boolean mIsInitialized;

    /**
     * Values returned by getStatusForAuthority. UNKNOWN means no SSL exception row exists for the
     * authority; otherwise the stored allow flag maps to ALLOWED or DISALLOWED.
     */
    public static final int AUTHORITY_UNKNOWN = 0;
    public static final int AUTHORITY_ALLOWED = 1;
    public static final int AUTHORITY_DISALLOWED = 2;

    /**
     * The same mapping, used by getStatusForGeolocation and keyed by url.
     */
    public static final int GELOCATION_UNKNOWN = 0;
    public static final int GELOCATION_ALLOWED = 1;
    public static final int GELOCATION_DISALLOWED = 2;

    private BrowserDatabaseService() {

    }

    /**
     * Creates the instance lazily and without locking; the instance still needs init() before use.
     */
    public static BrowserDatabaseService getInstance() {
        if (instance == null) {
            instance = new BrowserDatabaseService();
        }
        return instance;
    }

    /**
     * Opens or creates the database through BrowserOpenHelper, which runs its upgrade steps if the
     * schema version changed. It then turns on write-ahead logging so reads can run alongside a
     * write, and caches one DAO per table from a single session.
     */
    public void init(Context applicationContext) {
        if (mIsInitialized) {
            return;
        }
        BrowserOpenHelper helper = new BrowserOpenHelper(applicationContext, "browser", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.enableWriteAheadLogging();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mBookmarkDao = mDaoSession.getBookmarkDao();
        mSslExceptionDao = mDaoSession.getSslExceptionDao();
        mGeolocationDao = mDaoSession.getGeolocationDao();
        mUserAgentDao = mDaoSession.getUserAgentDao();
        mWhiteListDao = mDaoSession.getAdblockWhitelistDao();
        mJavaScriptDao = mDaoSession.getJavaScriptDao();
        mWebsiteConfigDao = mDaoSession.getWebsiteConfigDao();
        // Set last, so if any step above throws, the service stays uninitialized and a later call
        // tries again.
        mIsInitialized = true;
    }

    /**
     * Returns the new row id, or -1 if the insert throws, for example on a primary key that
     * already exists.
     */
    public long addBookmark(Bookmark bookmark) {
        try {
            return mBookmarkDao.insert(bookmark);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Inserts the whole list in one transaction; a failure is only printed, so the caller gets no
     * signal.
     */
    public void addBookmarks(List<Bookmark> bookmarks) {
        try {
            mBookmarkDao.insertInTx(bookmarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBookmark(Bookmark bookmark) {
        try {
            mBookmarkDao.update(bookmark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBookmarks(List<Bookmark> bookmarks) {
        try {
            mBookmarkDao.updateInTx(bookmarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the favicon on every row with this exact url, bookmark and history alike, and saves
     * them in one transaction. An unknown url creates no row.
     */
    public void updateHistory(String url, byte[] favicon) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Url.eq(url));
            if (queryBuilder.count() > 0) {
                List<Bookmark> bookmarkedHistoryList = queryBuilder.list();
                for (Bookmark bookmark : bookmarkedHistoryList) {
                    bookmark.setFavicon(favicon);
                }
                mBookmarkDao.updateInTx(bookmarkedHistoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a visit. If a history row for the url exists, the first one gets one more visit and
     * today's date, and keeps its old title. Otherwise a new entry is inserted with the given
     * title, the url and the current time.
     */
    public void updateHistory(String title, String url) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Url.eq(url), BookmarkDao.Properties.Bookmark.eq(false));
            if (queryBuilder.count() > 0) {
                Bookmark bookmark = queryBuilder.list().get(0);
                bookmark.setVisits(bookmark.getVisits() + 1);
                bookmark.setDate(System.currentTimeMillis());
                mBookmarkDao.update(bookmark);
            } else {
                long now = System.currentTimeMillis();
                // The null id lets the database assign the key on insert.
                Bookmark bookmark = new Bookmark(null, title, url, 1, now, now, false, null, 0L,
                        0, 0, 0, "", "",
                        0);
                mBookmarkDao.insert(bookmark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes history rows with this url as one SQL statement and leaves bookmarks untouched.
     * Bookmark objects already cached in the session are not detached.
     */
    public void deleteHistory(String url) {
        try {
            mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false),
                    BookmarkDao.Properties.Url.eq(url)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null is ignored. Unlike the url variant, this deletes the given row whatever its Bookmark
     * flag is, and it lets exceptions propagate.
     */
    public void deleteHistory(Bookmark bookmark) {
        if (bookmark == null) {
            return;
        }
        mBookmarkDao.delete(bookmark);
    }

    /**
     * Deletes by primary key whatever the row's flag or type; an id with no row deletes nothing.
     */
    public void deleteBookmark(long bookmarkId) {
        try {
            mBookmarkDao.deleteByKey(bookmarkId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A row whose isBookmark() is true is deleted on its own. Otherwise its id is used as a folder
     * id: bookmark-flagged rows with that id, or with FolderId equal to it, are deleted in one
     * transaction. Only direct children match. With id 5, a row in folder 5 goes, but a row in
     * folder 12 that sits inside folder 5 stays. A null id fails on unboxing and the exception is
     * caught.
     */
    public void deleteBookmark(Bookmark bookmark) {
        try {
            if (bookmark.isBookmark()) {
                mBookmarkDao.delete(bookmark);
            } else {
                // Delete the folder together with the bookmarks it contains
                long bId = bookmark.getId();
                QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
                queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                        queryBuilder.or(BookmarkDao.Properties.Id.eq(bId), BookmarkDao.Properties.FolderId.eq(bId)));
                List<Bookmark> bookmarks = queryBuilder.list();
                if (bookmarks != null && !bookmarks.isEmpty()) {
                    mBookmarkDao.deleteInTx(bookmarks);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Afterwards every url reports GELOCATION_UNKNOWN.
     */
    public void clearGeolocation() {
        mGeolocationDao.deleteAll();
    }

    /**
     * Upsert keyed by exact url: the first matching row gets the new flag, or else a new row is
     * inserted. Exceptions propagate.
     */
    public void updateGeolocation(String url, boolean allow) {
        QueryBuilder<Geolocation> queryBuilder = mGeolocationDao.queryBuilder().where(GeolocationDao.Properties.Url.eq(url));
        if (queryBuilder.count() > 0) {
            Geolocation geolocation = queryBuilder.list().get(0);
            geolocation.setAllow(allow);
            mGeolocationDao.update(geolocation);
        } else {
            Geolocation geolocation = new Geolocation(null, url, allow);
            mGeolocationDao.insert(geolocation);
        }
    }

    /**
     * The same upsert pattern keyed by authority; it stores both the reason code and the allow
     * flag.
     */
    public void updateSslException(String authority, int reason, boolean allow) {
        try {
            QueryBuilder<SslException> queryBuilder = mSslExceptionDao.queryBuilder().where(SslExceptionDao.Properties.Authority.eq(authority));
            if (queryBuilder.count() > 0) {
                SslException ex = queryBuilder.list().get(0);
                ex.setAllow(allow);
                ex.setReason(reason);
                mSslExceptionDao.update(ex);
            } else {
                SslException ex = new SslException(null, authority, reason, allow);
                mSslExceptionDao.insert(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusForGeolocation(String url) {
        QueryBuilder<Geolocation> queryBuilder = mGeolocationDao.queryBuilder().where(GeolocationDao.Properties.Url.eq(url));
        if (queryBuilder.count() > 0) {
            Geolocation geolocation = queryBuilder.list().get(0);
            return geolocation.getAllow() ? GELOCATION_ALLOWED : GELOCATION_DISALLOWED;

        }
        return GELOCATION_UNKNOWN;
    }

    public int getStatusForAuthority(String authority) {
        QueryBuilder<SslException> queryBuilder = mSslExceptionDao.queryBuilder().where(SslExceptionDao.Properties.Authority.eq(authority));
        if (queryBuilder.count() > 0) {
            SslException ex = queryBuilder.list().get(0);
            return ex.getAllow() ? AUTHORITY_ALLOWED : AUTHORITY_DISALLOWED;
        }
        return AUTHORITY_UNKNOWN;
    }

    /**
     * Bookmark rows only, newest Created first. Returns null on failure.
     */
    public ArrayList<Bookmark> getAllBookmark() {
        try {
            return (ArrayList<Bookmark>) mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(true)).orderDesc(BookmarkDao.Properties.Created).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * History rows only, most recent Date first.
     */
    public ArrayList<Bookmark> getAllHistory() {
        try {
            return (ArrayList<Bookmark>) mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false)).orderDesc(BookmarkDao.Properties.Date).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * History rows with the highest visit counts, at most count of them.
     */
    public ArrayList<Bookmark> getMostVisitHistory(int count) {
        try {
            return (ArrayList<Bookmark>) mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false)).orderDesc(BookmarkDao.Properties.Visits).limit(count).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes history rows whose Date is at or before local midnight, daysAgo days back. With 0,
     * that is everything before today began. With 7, run at 15:00 on the 10th, the cutoff is 00:00
     * on the 3rd. Exceptions propagate.
     */
    public void truncateHistory(int daysAgo) {
        // Start of today, moved back by the given number of days
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // DAY_OF_YEAR arithmetic rolls over month and year boundaries; a negative value moves the
        // cutoff forward.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false), BookmarkDao.Properties.Date.le(calendar.getTimeInMillis())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * True when any bookmark row, in any folder, has exactly this url.
     */
    public boolean isBookmarkExist(String url) {
        QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.Url.eq(url));
        return queryBuilder.count() > 0;
    }

    public boolean isBookmarkExist(String url, long folderId) {
        // Negative folder ids are matched as folder 0.
        if (folderId < 0) {
            folderId = 0;
        }
        QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(true),
                BookmarkDao.Properties.FolderId.eq(folderId), BookmarkDao.Properties.Url.eq(url));
        return queryBuilder.count() > 0;

    }

    public List<JavaScript> getAllJavaScript() {
        return mJavaScriptDao.loadAll();
    }

    /**
     * Only rows whose Enable flag is true.
     */
    public List<JavaScript> getAllEnableJavaScripts() {
        return mJavaScriptDao.queryBuilder().where(JavaScriptDao.Properties.Enable.eq(true)).list();
    }

    public void deleteJavaScript(JavaScript javaScript) {
        mJavaScriptDao.delete(javaScript);
    }

    public void updateJavaScript(JavaScript javaScript) {
        mJavaScriptDao.update(javaScript);
    }

    /**
     * Stores a new script with a database-assigned id and the current time; it does not check for
     * an existing name.
     */
    public void addJavaScript(String javaScriptName, String javaScriptTagContent, String url) {
        try {
            JavaScript javaScript = new JavaScript(null, javaScriptName, javaScriptTagContent, url, true, System.currentTimeMillis(), null);
            mJavaScriptDao.insert(javaScript);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UserAgent> getAllUserAgent() {
        return mUserAgentDao.loadAll();
    }

    /**
     * Returns the first row flagged Selected, or null when no row is flagged or the query fails.
     */
    public UserAgent getSelectedUserAgent() {
        try {
            List<UserAgent> list = mUserAgentDao.queryBuilder().where(UserAgentDao.Properties.Selected.eq(true)).list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateUserAgent(UserAgent userAgent) {
        mUserAgentDao.update(userAgent);
    }

    /**
     * Inserts with a database-assigned id and the current time, without checking for an existing
     * key.
     */
    public void addUserAgent(String uaKey, String uaValue) {
        try {
            UserAgent userAgent = new UserAgent(null, uaKey, uaValue, false, System.currentTimeMillis());
            mUserAgentDao.insert(userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteUserAgent(UserAgent userAgent) {
        mUserAgentDao.delete(userAgent);
    }

    public void updateUserAgent(List<UserAgent> userAgents) {
        mUserAgentDao.updateInTx(userAgents);
    }

    /**
     * Clears the Selected flag on every selected row in one transaction. getSelectedUserAgent
     * takes only the first match, so running this before marking a new agent keeps a single
     * selection.
     */
    public void clearSelectedUserAgent() {
        try {
            List<UserAgent> list = mUserAgentDao.queryBuilder().where(UserAgentDao.Properties.Selected.eq(true)).list();
            if (list != null) {
                for (UserAgent userAgent : list) {
                    userAgent.setSelected(false);
                }
                mUserAgentDao.updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches Type 0 rows whose title or url contains key. Returns null when neither bookmarks nor
     * history match, and an empty list on error. The key goes into the LIKE patterns unescaped, so
     * % and _ inside it act as wildcards.
     */
    public List<Bookmark> queryBookmarkHistory(String key) {
        try {
            // Bookmarks first; fall back to the most recent matching history entries
            List<Bookmark> list = mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(true)).where(BookmarkDao.Properties.Type.eq(0))
                    .whereOr(BookmarkDao.Properties.Title.like("%" + key + "%"), BookmarkDao.Properties.Url.like("%" + key + "%"))
                    .orderDesc(BookmarkDao.Properties.Date).list();
            if (list != null && !list.isEmpty()) {
                return list;
            }
            list = mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false)).where(BookmarkDao.Properties.Type.eq(0))
                    .whereOr(BookmarkDao.Properties.Title.like("%" + key + "%"), BookmarkDao.Properties.Url.like("%" + key + "%"))
                    .orderDesc(BookmarkDao.Properties.Date)
                    .limit(20)
                    .list();
            if (list != null && !list.isEmpty()) {
                return list;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }

        return null;
    }

    /**
     * Type 1 bookmark rows across all folders, ordered by SortId ascending, then by newest Date.
     * The build() result is discarded and list() runs the builder again.
     */
    public List<Bookmark> queryAllBookmarkFolder() {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.Type.eq(1)).orderAsc(BookmarkDao.Properties.SortId).orderDesc(BookmarkDao.Properties.Date).build();
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every bookmark row directly inside the given folder, of any type, in the same
     * SortId-then-Date order.
     */
    public List<Bookmark> queryAllBookmark(long folderId) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.FolderId.eq(folderId)).orderAsc(BookmarkDao.Properties.SortId).orderDesc(BookmarkDao.Properties.Date);
            return queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the folder already holds a Type 1 bookmark row with exactly this title; also false
     * on error.
     */
    public boolean isBookmarkFolderExist(long folderId, String title) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                    BookmarkDao.Properties.FolderId.eq(folderId),
                    BookmarkDao.Properties.Title.eq(title),
                    BookmarkDao.Properties.Type.eq(1)).build();
            return !queryBuilder.list().isEmpty();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up a bookmark row by its primary key; returns null when it is absent or on error.
     */
    public Bookmark queryBookmark(long folderId) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.Id.eq(folderId)).build();
            if (queryBuilder.count() > 0) {
                return queryBuilder.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renames the bookmark row with this id whatever its type; an unknown id changes nothing.
     */
    public void updateBookmarkFolder(long id, String title) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.Id.eq(id)).build();
            if (queryBuilder.count() > 0) {
                Bookmark bookmark = queryBuilder.list().get(0);
                bookmark.setTitle(title);
                mBookmarkDao.update(bookmark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bulk deletes run as SQL, skip the session cache and let exceptions propagate.
     */
    public void deleteAllHistory() {
        mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every bookmark-flagged row, folders included, and leaves history.
     */
    public void deleteAllBookmark() {
        mBookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(true)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * The whitelist Source value that queryUserAddWhiteDomains leaves out and
     * deleteServerConfigWhiteDomain removes; any other value counts as user-added.
     */
    private static final int AD_BLOCK_DAO_SOURCE_SERVER = 1;

    public List<AdblockWhitelist> queryUserAddWhiteDomains() {
        try {
            return mWhiteListDao.queryBuilder().where(AdblockWhitelistDao.Properties.Source.notEq(AD_BLOCK_DAO_SOURCE_SERVER)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<AdblockWhitelist> queryAllWhiteDomains() {
        try {
            return mWhiteListDao.queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isWhiteDomain(String url) {
        if (url != null && url.startsWith("http")) {
            try {
                URL mURL = new URL(url);
                String host = mURL.getHost();
                List<AdblockWhitelist> list = mWhiteListDao.queryBuilder().whereOr(AdblockWhitelistDao.Properties.Host.eq(host), AdblockWhitelistDao.Properties.Url.eq(host)).list();
                if (list.size() > 0) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Host stays empty for a non-http or unparsable url. No duplicate check is made, and a null
     * url fails with only a printed trace.
     */
    public void addWhiteDomain(String url, int source) {
        try {
            String host = "";
            if (url.startsWith("http")) {
                try {
                    URL mURL = new URL(url);
                    host = mURL.getHost();
                } catch (Exception e) {
                }
            }
            AdblockWhitelist whitelist = new AdblockWhitelist(null, host, url, System.currentTimeMillis(), source, null, null);
            // The insert runs first, so a failed write skips the in-memory add below, which makes
            // the entry apply without reloading.
            mWhiteListDao.insert(whitelist);
            AdblockManager.getInstance().whitelist.add(whitelist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes entries whose Url column equals the argument exactly, from the database and then
     * from AdblockManager's in-memory list. An entry that would match only by host is kept.
     */
    public void deleteWhiteDomain(String url) {
        try {
            List<AdblockWhitelist> list = mWhiteListDao.queryBuilder().where(AdblockWhitelistDao.Properties.Url.eq(url)).list();
            if (list != null && !list.isEmpty()) {
                mWhiteListDao.deleteInTx(list);
                AdblockManager.getInstance().whitelist.removeAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteServerConfigWhiteDomain() {
        try {
            List<AdblockWhitelist> list = mWhiteListDao.queryBuilder().where(AdblockWhitelistDao.Properties.Source.eq(AD_BLOCK_DAO_SOURCE_SERVER)).list();
            if (list != null && !list.isEmpty()) {
                mWhiteListDao.deleteInTx(list);
                AdblockManager.getInstance().whitelist.removeAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the favicon of the first row with this url, bookmark or history. Returns null when
     * no row matches, when that row has none, or on error.
     */
    public byte[] getFaviconBytesFromUrl(String historyUrl) {
        try {
            QueryBuilder<Bookmark> queryBuilder = mBookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.Url.eq(historyUrl))
                    .limit(1);
            if (queryBuilder.count() > 0) {
                return queryBuilder.list().get(0).getFavicon();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both the session and the bookmark DAO are null before init().
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public BookmarkDao getBookmarkDao() {
        return mBookmarkDao;
    }
}
