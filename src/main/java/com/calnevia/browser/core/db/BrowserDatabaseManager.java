/*
 * Stores and queries the browser's own data (history, bookmarks and folders, SSL exceptions,
 * geolocation entries, user agents, ad-block whitelist entries and per-site configs) through one
 * shared greenDAO session. History and bookmarks share one table, told apart by the Bookmark flag:
 * false marks a history row, and true marks a bookmark or folder, with Type 1 for folders.
 * getInstance hands out the single object, and init must run before any other method, because
 * every DAO field stays null until then. Most methods catch exceptions, log them and return null,
 * false or -1. Whitelist changes are also pushed into AdblockManager so its in-memory list follows
 * the table.
 */
package com.calnevia.browser.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dao.DaoMaster;
import dao.DaoSession;

import adblock.filter.AdblockManager;
import events.DataChangeNotifier;

import org.greenrobot.greendao.query.QueryBuilder;

public class BrowserDatabaseManager {

    /**
     * Guards init so that later calls do not open a second helper or session. It is set only after
     * all setup steps succeed.
     */
    public boolean initialized;

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    public static BrowserDatabaseManager instance;

    /**
     * Set by init and null before it. Each DAO below is taken from this session.
     */
    public DaoSession daoSession;

    /**
     * Serves history rows (Bookmark false) as well as bookmarks and folders (Bookmark true). The
     * queries below add that flag to pick one kind or the other.
     */
    public BookmarkDao bookmarkDao;
    public SslExceptionDao sslExceptionDao;
    public GeolocationDao geolocationDao;
    public UserAgentDao userAgentDao;
    public AdblockWhitelistDao adblockWhitelistDao;
    public JavaScriptDao javaScriptDao;
    public WebsiteConfigDao websiteConfigDao;

    /**
     * Creates the instance on the first call only and does not call init, so a fresh instance has
     * null DAOs until init runs.
     */
    public static BrowserDatabaseManager getInstance() {
        if (instance == null) {
            instance = new BrowserDatabaseManager();
        }

        return instance;
    }

    /**
     * Opens the database named "browser" through BrowserOpenHelper and builds the session. It then
     * caches each DAO. Only the first successful call does this work, and the context passed to
     * any later call is ignored.
     */
    public void init(Context context) {
        if (!initialized) {
            BrowserOpenHelper helper = new BrowserOpenHelper(context, "browser",
                    null);

            SQLiteDatabase db = helper.getWritableDatabase();

            // Write-ahead logging lets SQLite reads run while a write is in progress on the same
            // database.
            db.enableWriteAheadLogging();

            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();

            bookmarkDao = daoSession.getBookmarkDao();
            sslExceptionDao = daoSession.getSslExceptionDao();
            geolocationDao = daoSession.getGeolocationDao();
            userAgentDao = daoSession.getUserAgentDao();
            adblockWhitelistDao = daoSession.getAdblockWhitelistDao();
            javaScriptDao = daoSession.getJavaScriptDao();
            websiteConfigDao = daoSession.getWebsiteConfigDao();

            // Set last, so that if opening the database throws, the flag stays false and a later
            // call tries again.
            initialized = true;
        }
    }

    /**
     * Bulk-deletes every history row and keeps bookmarks and folders, then tells listeners the
     * data changed. greenDAO's delete-without-detaching runs the SQL directly, so entity objects
     * already cached in the session are not removed from its identity scope.
     */
    public void deleteHistory() {
        bookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DataChangeNotifier.getInstance().notifyDataChanged();
    }

    /**
     * Deletes history rows dated at or before midnight of today minus the given number of days.
     * For example, days = 7 at 15:00 on a Wednesday gives a cutoff of 00:00 on the previous
     * Wednesday. With days = 0, everything before today's midnight goes. Unlike deleteHistory, no
     * change notification is sent.
     */
    public void deleteOldHistory(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar.add carries over month and year boundaries, so 3 January minus 7 days becomes
        // 27 December of the prior year.
        calendar.add(Calendar.DAY_OF_YEAR, -days);

        bookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false),
                BookmarkDao.Properties.Date.le(calendar.getTimeInMillis())).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Matches the URL exactly and touches history rows only. The notification runs only if the
     * delete did not throw.
     */
    public void deleteHistoryByUrl(String url) {
        try {
            bookmarkDao.queryBuilder().where(BookmarkDao.Properties.Bookmark.eq(false),
                    BookmarkDao.Properties.Url.eq(url)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            DataChangeNotifier.getInstance().notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns history newest first. It returns null on failure rather than an empty list, so
     * callers must handle both.
     */
    public ArrayList loadHistory() {
        try {
            return (ArrayList)bookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.Bookmark.eq(false))
                    .orderDesc(BookmarkDao.Properties.Date).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns at most max history rows, highest visit count first, or null on failure.
     */
    public ArrayList getMostVisited(int max) {
        try {
            return (ArrayList)bookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.Bookmark.eq(false))
                    .orderDesc(BookmarkDao.Properties.Visits).limit(max).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null argument is ignored. Any non-null entity is deleted by its key, whichever Bookmark
     * flag it carries.
     */
    public void deleteBookmark(Bookmark bookmark) {
        if (bookmark != null) {
            bookmarkDao.delete(bookmark);
        }
    }

    /**
     * Deletes by primary key. Failures are logged, not rethrown.
     */
    public void deleteBookmarkByKey(long id) {
        try {
            bookmarkDao.deleteByKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists folders from every parent together, ordered by SortId and then newest first among
     * equal SortIds. The Query from build() is discarded, and list() on the builder runs the same
     * conditions.
     */
    public List loadBookmarkFolders() {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                        BookmarkDao.Properties.Type.eq(1))
                    .orderAsc(BookmarkDao.Properties.SortId)
                    .orderDesc(BookmarkDao.Properties.Date).build();
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the direct children of parentId, folders and entries alike, in the same
     * SortId-then-newest order as the folder list.
     */
    public List loadBookmarksInFolder(long parentId) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                            BookmarkDao.Properties.FolderId.eq(parentId))
                    .orderAsc(BookmarkDao.Properties.SortId)
                    .orderDesc(BookmarkDao.Properties.Date);
            return queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks for a folder with this exact title directly under parentId. An exception also yields
     * false, so a failed query reads as "no such folder".
     */
    public boolean hasFolderWithTitle(long parentId, String title) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder
                    .where(BookmarkDao.Properties.Bookmark.eq(true),
                            BookmarkDao.Properties.FolderId.eq(parentId),
                            BookmarkDao.Properties.Title.eq(title),
                            BookmarkDao.Properties.Type.eq(1)).build();
            return !queryBuilder.list().isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the first row with this URL, whether history or bookmark, and decodes its stored icon
     * bytes. Missing rows, null bytes, exceptions and OutOfMemoryError from a large image all end
     * in null.
     */
    public Bitmap loadFavicon(String url) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Url.eq(url)).limit(1);
            if (queryBuilder.count() > 0) {
                Bookmark bookmark = (Bookmark)queryBuilder.list().get(0);
                byte[] data = bookmark.getFavicon();
                if (data != null) {
                    return BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
        } catch (OutOfMemoryError|Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the same icon bytes onto every row sharing this URL, history and bookmark rows alike,
     * and saves them in one transaction.
     */
    public void updateFavicon(String url, byte[] data) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Url.eq(url));
            if (queryBuilder.count() > 0) {
                List list = queryBuilder.list();
                for (int i = 0; i < list.size(); i++) {
                    ((Bookmark)list.get(i)).setFavicon(data);
                }
                bookmarkDao.updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves all the given entities in one transaction, so one failure rolls back the whole batch.
     */
    public void updateBookmarks(List bookmarks) {
        try {
            bookmarkDao.updateInTx(bookmarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An entity flagged as a bookmark is deleted on its own. Otherwise the method deletes flagged
     * rows whose Id or FolderId equals this id. That covers the row itself and its direct
     * children, but not the contents of deeper subfolders. A null argument throws inside the try
     * and is only logged.
     */
    public void removeBookmark(Bookmark bookmark) {
        try {
            if (bookmark.isBookmark()) {
                bookmarkDao.delete(bookmark);
            } else {
                long id = bookmark.getId();

                QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
                queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                        queryBuilder.or(BookmarkDao.Properties.Id.eq(id),
                                BookmarkDao.Properties.FolderId.eq(id)));
                List list = queryBuilder.list();
                if (list != null && !list.isEmpty()) {
                    bookmarkDao.deleteInTx(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every folder for a bookmark with this URL. There is no try here, so query errors
     * reach the caller.
     */
    public boolean isBookmarked(String url) {
        QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
        queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                BookmarkDao.Properties.Url.eq(url));
        return queryBuilder.count() > 0;
    }

    /**
     * A negative parentId is queried as 0, so -1 and 0 look in the same folder.
     */
    public boolean isBookmarkedInFolder(String url, long parentId) {
        if (parentId < 0) parentId = 0;
        QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
        queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                BookmarkDao.Properties.FolderId.eq(parentId),
                BookmarkDao.Properties.Url.eq(url));
        return queryBuilder.count() > 0;
    }

    /**
     * Returns the row only if it is flagged as a bookmark, so the id of a history row gives null.
     */
    public Bookmark getBookmark(long id) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                    BookmarkDao.Properties.Id.eq(id)).build();
            if (queryBuilder.count() > 0) {
                return (Bookmark)queryBuilder.list().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateBookmark(Bookmark bookmark) {
        try {
            bookmarkDao.update(bookmark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames only a row flagged as a bookmark. For a history id, or an id with no row, nothing
     * changes.
     */
    public void updateBookmarkTitle(long id, String title) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Bookmark.eq(true),
                    BookmarkDao.Properties.Id.eq(id)).build();
            if (queryBuilder.count() > 0) {
                Bookmark bookmark = (Bookmark)queryBuilder.list().get(0);
                bookmark.setTitle(title);
                bookmarkDao.update(bookmark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * greenDAO writes the new row id back into the entity. This method also returns that id, or -1
     * if the insert threw.
     */
    public long insertBookmark(Bookmark bookmark) {
        long rowId = -1;

        try {
            rowId = bookmarkDao.insert(bookmark);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowId;
    }

    /**
     * If a history row for this URL exists, the first one gets one more visit and a new date, for
     * example visits 4 becomes 5, and its title is left as it was. Otherwise a new history row is
     * inserted with one visit and both time fields set to now. A bookmark with this URL does not
     * count, since only Bookmark-false rows are searched.
     */
    public void recordVisit(String title, String url) {
        try {
            QueryBuilder queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.Url.eq(url),
                    BookmarkDao.Properties.Bookmark.eq(false));
            if (queryBuilder.count() > 0) {
                Bookmark bookmark = (Bookmark)(queryBuilder.list()).get(0);
                bookmark.setVisits(bookmark.getVisits() + 1);
                bookmark.setDate(System.currentTimeMillis());
                bookmarkDao.update(bookmark);
            } else {
                long time = System.currentTimeMillis();
                // A null id makes the insert take the row id SQLite assigns. The false argument
                // makes this a history row.
                Bookmark bookmark = new Bookmark(null, title, url, 1, time,
                        time, false, null, 0L, 0, 0, 0, "", "", 0);
                bookmarkDao.insert(bookmark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 0: no exception stored, 1: trusted, 2: not trusted
    public int getSslExceptionStatus(String url) {
        // Compares the Authority column with the argument exactly as given. If several rows match,
        // only the first row's allow flag decides the result.
        QueryBuilder queryBuilder = sslExceptionDao.queryBuilder()
                .where(SslExceptionDao.Properties.Authority.eq(url));

        if (queryBuilder.count() > 0) {
            SslException sslException = (SslException)queryBuilder.list().get(0);
            if (sslException.getAllow()) {
                return 1;
            } else {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Removes every stored geolocation row. There is no filter and no try.
     */
    public void deleteAllGeolocations() {
        geolocationDao.deleteAll();
    }

    /**
     * New agents are stored unselected and stamped with the current time.
     */
    public void insertUserAgent(String title, String agent) {
        try {
            UserAgent userAgent = new UserAgent(null, title, agent, false,
                    System.currentTimeMillis());
            userAgentDao.insert(userAgent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first selected agent, or null if none is selected or the query fails.
     */
    public UserAgent getSelectedUserAgent() {
        try {
            QueryBuilder queryBuilder = userAgentDao.queryBuilder()
                    .where(UserAgentDao.Properties.Selected.eq(true));
            List list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                return (UserAgent)list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * These pass-through calls have no try, so database errors reach the caller.
     */
    public void updateUserAgent(UserAgent userAgent) {
        userAgentDao.update(userAgent);
    }

    public void updateUserAgents(List list) {
        userAgentDao.updateInTx(list);
    }

    public void deleteUserAgent(UserAgent userAgent) {
        userAgentDao.delete(userAgent);
    }

    /**
     * Unselects every selected agent in one transaction, so getSelectedUserAgent returns null
     * until an agent is selected again.
     */
    public void clearSelectedUserAgent() {
        try {
            QueryBuilder queryBuilder = userAgentDao.queryBuilder()
                    .where(UserAgentDao.Properties.Selected.eq(true));
            List list = queryBuilder.list();
            if (list != null) {
                for (int n = 0; n < list.size(); n++) {
                    UserAgent userAgent = (UserAgent)list.get(n);
                    userAgent.setSelected(false);
                }
                userAgentDao.updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all agents in the table's default order.
     */
    public List loadAllUserAgents() {
        return userAgentDao.loadAll();
    }

    /**
     * Returns every whitelist row, including those with Source 1.
     */
    public List loadAllAdblockWhitelist() {
        try {
            QueryBuilder queryBuilder = adblockWhitelistDao.queryBuilder();
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves out rows whose Source is 1. deleteAdblockWhitelistBySource removes exactly those
     * rows.
     */
    public List loadUserAdblockWhitelist() {
        try {
            QueryBuilder queryBuilder = adblockWhitelistDao.queryBuilder()
                    .where(AdblockWhitelistDao.Properties.Source.notEq(1));
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void insertAdblockWhitelist(String url, int origin) {
        try {
            String subject = "";

            if (url.startsWith("http")) {
                try {
                    URL url1 = new URL(url);
                    subject = url1.getHost();
                } catch (Exception e) {

                }
            }

            AdblockWhitelist adBlockWhitelist = new AdblockWhitelist(null,
                    subject, url, System.currentTimeMillis(), origin, null, null);
            adblockWhitelistDao.insert(adBlockWhitelist);
            AdblockManager.getInstance().addWhitelist(adBlockWhitelist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row with this exact URL from the table, then the same entities from
     * AdblockManager, so both stay in step.
     */
    public void deleteAdblockWhitelistByUrl(String url) {
        try {
            QueryBuilder queryBuilder = adblockWhitelistDao.queryBuilder()
                    .where(AdblockWhitelistDao.Properties.Url.eq(url));
            List list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                adblockWhitelistDao.deleteInTx(list);
                AdblockManager.getInstance().removeWhitelist(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all rows whose Source is 1 and removes them from AdblockManager in the same way.
     */
    public void deleteAdblockWhitelistBySource() {
        try {
            QueryBuilder queryBuilder = adblockWhitelistDao.queryBuilder()
                    .where(AdblockWhitelistDao.Properties.Source
                            .eq(1));
            List list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                adblockWhitelistDao.deleteInTx(list);
                AdblockManager.getInstance().removeWhitelist(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These website-config calls pass straight to the DAO without a try, so errors reach the
     * caller.
     */
    public List<WebsiteConfig> getWebsiteConfigs() {
        return websiteConfigDao.loadAll();
    }

    public void insertWebsiteConfig(WebsiteConfig websiteConfig) {
        websiteConfigDao.insert(websiteConfig);
    }

    public void updateWebsiteConfig(WebsiteConfig websiteConfig) {
        websiteConfigDao.update(websiteConfig);
    }

    public void deleteWebsiteConfig(WebsiteConfig websiteConfig) {
        websiteConfigDao.delete(websiteConfig);
    }
}
