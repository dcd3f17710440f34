/*
 * Maps DownloadInfo objects to the DOWNLOAD_INFO table for greenDAO. Properties names each column
 * with its index, Java type, field name, key flag and column name; createTable and dropTable
 * manage the schema; the two bindValues methods copy an entity into statement parameters, and the
 * readEntity methods build or refill one from a cursor row. All of them rely on one column order:
 * property index n is column n in the CREATE statement, parameter n + 1 in a statement and cursor
 * position offset + n. The key is the nullable Long id on the _id column, filled in after an
 * insert.
 */
package com.calnevia.tools.downloader.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_INFO".
*/
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Long> {

    /**
     * Used for the statements greenDAO builds; the SQL in createTable and dropTable spells the
     * name out separately, so a rename must change all three.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the key flag set; its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property WebUrl = new Property(2, String.class, "webUrl", false, "WEB_URL");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property SavePath = new Property(4, String.class, "savePath", false, "SAVE_PATH");
        public final static Property MimeType = new Property(5, String.class, "mimeType", false, "MIME_TYPE");
        /**
         * Boolean properties are stored as INTEGER 0 or 1 and read back as true for any non-zero
         * value.
         */
        public final static Property IsM3u8 = new Property(6, boolean.class, "isM3u8", false, "IS_M3U8");
        public final static Property TotalBytes = new Property(7, long.class, "totalBytes", false, "TOTAL_BYTES");
        public final static Property CurrentBytes = new Property(8, long.class, "currentBytes", false, "CURRENT_BYTES");
        /**
         * DownloadDao compares this column with 200, 192, 195 and 196.
         */
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        /**
         * Deleted rows stay in the table with this set; most of DownloadDao's queries keep only
         * rows where it is false.
         */
        public final static Property Deleted = new Property(10, boolean.class, "deleted", false, "DELETED");
        /**
         * DownloadDao orders its lists on this column, newest first.
         */
        public final static Property CreateDate = new Property(11, long.class, "createDate", false, "CREATE_DATE");
        public final static Property UserAgent = new Property(12, String.class, "userAgent", false, "USER_AGENT");
        public final static Property Referer = new Property(13, String.class, "referer", false, "REFERER");
        public final static Property Cookie = new Property(14, String.class, "cookie", false, "COOKIE");
        public final static Property AllowNetworkType = new Property(15, int.class, "allowNetworkType", false, "ALLOW_NETWORK_TYPE");
        public final static Property ThreadCount = new Property(16, int.class, "threadCount", false, "THREAD_COUNT");
        public final static Property RetryCount = new Property(17, int.class, "retryCount", false, "RETRY_COUNT");
        public final static Property AcceptRange = new Property(18, boolean.class, "acceptRange", false, "ACCEPT_RANGE");
        /**
         * Holds the JSON that DownloadInfo.getThreadInfo returns.
         */
        public final static Property ThreadInfo = new Property(19, String.class, "threadInfo", false, "THREAD_INFO");
        public final static Property TotalTs = new Property(20, int.class, "totalTs", false, "TOTAL_TS");
        public final static Property FinishedTs = new Property(21, int.class, "finishedTs", false, "FINISHED_TS");
        public final static Property Privacy = new Property(22, boolean.class, "privacy", false, "PRIVACY");
        public final static Property Notify = new Property(23, boolean.class, "notify", false, "NOTIFY");
        /**
         * DownloadDao splits completed downloads on this column: "1" goes to one list, null or "0"
         * to the other.
         */
        public final static Property Extra1 = new Property(24, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(25, String.class, "extra2", false, "EXTRA2");
    }


    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running the create on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL INTEGER columns, object fields nullable ones. Declared
        // INTEGER PRIMARY KEY, _id stands for SQLite's rowid, so a row inserted with a NULL id
        // gets the next free rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT ," + // 1: url
                "\"WEB_URL\" TEXT ," + // 2: webUrl
                "\"FILE_NAME\" TEXT ," + // 3: fileName
                "\"SAVE_PATH\" TEXT ," + // 4: savePath
                "\"MIME_TYPE\" TEXT ," + // 5: mimeType
                "\"IS_M3U8\" INTEGER NOT NULL ," + // 6: isM3u8
                "\"TOTAL_BYTES\" INTEGER NOT NULL ," + // 7: totalBytes
                "\"CURRENT_BYTES\" INTEGER NOT NULL ," + // 8: currentBytes
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"DELETED\" INTEGER NOT NULL ," + // 10: deleted
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 11: createDate
                "\"USER_AGENT\" TEXT ," + // 12: userAgent
                "\"REFERER\" TEXT ," + // 13: referer
                "\"COOKIE\" TEXT ," + // 14: cookie
                "\"ALLOW_NETWORK_TYPE\" INTEGER NOT NULL ," + // 15: allowNetworkType
                "\"THREAD_COUNT\" INTEGER NOT NULL ," + // 16: threadCount
                "\"RETRY_COUNT\" INTEGER NOT NULL ," + // 17: retryCount
                "\"ACCEPT_RANGE\" INTEGER NOT NULL ," + // 18: acceptRange
                "\"THREAD_INFO\" TEXT ," + // 19: threadInfo
                "\"TOTAL_TS\" INTEGER NOT NULL ," + // 20: totalTs
                "\"FINISHED_TS\" INTEGER NOT NULL ," + // 21: finishedTs
                "\"PRIVACY\" INTEGER NOT NULL ," + // 22: privacy
                "\"NOTIFY\" INTEGER NOT NULL ," + // 23: notify
                "\"EXTRA1\" TEXT ," + // 24: extra1
                "\"EXTRA2\" TEXT);"); // 25: extra2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        // Nullable values are bound only when they are non-null, so the bindings are cleared
        // first; otherwise a reused statement would keep the previous entity's value in a skipped
        // parameter instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert lets SQLite pick the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(3, webUrl);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(5, savePath);
        }
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(6, mimeType);
        }
        // Booleans go in as 1 or 0 to fit the INTEGER columns.
        stmt.bindLong(7, entity.getIsM3u8() ? 1L: 0L);
        // Byte counts and the creation time are bound as longs; int fields such as status are
        // widened.
        stmt.bindLong(8, entity.getTotalBytes());
        stmt.bindLong(9, entity.getCurrentBytes());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getDeleted() ? 1L: 0L);
        stmt.bindLong(12, entity.getCreateDate());
        String userAgent = entity.getUserAgent();
        if (userAgent != null) {
            stmt.bindString(13, userAgent);
        }
        String referer = entity.getReferer();
        if (referer != null) {
            stmt.bindString(14, referer);
        }
        String cookie = entity.getCookie();
        if (cookie != null) {
            stmt.bindString(15, cookie);
        }
        stmt.bindLong(16, entity.getAllowNetworkType());
        stmt.bindLong(17, entity.getThreadCount());
        stmt.bindLong(18, entity.getRetryCount());
        stmt.bindLong(19, entity.getAcceptRange() ? 1L: 0L);
        // If the ranges were parsed, this serialises the live list, so the row gets the ranges as
        // they stand now.
        String threadInfo = entity.getThreadInfo();
        if (threadInfo != null) {
            stmt.bindString(20, threadInfo);
        }
        stmt.bindLong(21, entity.getTotalTs());
        stmt.bindLong(22, entity.getFinishedTs());
        stmt.bindLong(23, entity.getPrivacy() ? 1L: 0L);
        stmt.bindLong(24, entity.getNotify() ? 1L: 0L);
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            // Parameters are one above the property index: extra1, index 24, is parameter 25, and
            // extra2 at 26 is the last.
            stmt.bindString(25, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(26, extra2);
        }
    }

    /**
     * Binds the same values in the same order into the platform statement type; the two overloads
     * must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        // Cleared for the same reason as in the other overload: skipped nullable parameters must
        // read as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(3, webUrl);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(5, savePath);
        }
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(6, mimeType);
        }
        stmt.bindLong(7, entity.getIsM3u8() ? 1L: 0L);
        stmt.bindLong(8, entity.getTotalBytes());
        stmt.bindLong(9, entity.getCurrentBytes());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getDeleted() ? 1L: 0L);
        stmt.bindLong(12, entity.getCreateDate());
        String userAgent = entity.getUserAgent();
        if (userAgent != null) {
            stmt.bindString(13, userAgent);
        }
        String referer = entity.getReferer();
        if (referer != null) {
            stmt.bindString(14, referer);
        }
        String cookie = entity.getCookie();
        if (cookie != null) {
            stmt.bindString(15, cookie);
        }
        stmt.bindLong(16, entity.getAllowNetworkType());
        stmt.bindLong(17, entity.getThreadCount());
        stmt.bindLong(18, entity.getRetryCount());
        stmt.bindLong(19, entity.getAcceptRange() ? 1L: 0L);
        String threadInfo = entity.getThreadInfo();
        if (threadInfo != null) {
            stmt.bindString(20, threadInfo);
        }
        stmt.bindLong(21, entity.getTotalTs());
        stmt.bindLong(22, entity.getFinishedTs());
        stmt.bindLong(23, entity.getPrivacy() ? 1L: 0L);
        stmt.bindLong(24, entity.getNotify() ? 1L: 0L);
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(25, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(26, extra2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; at offset 0, position 0
        // is _id. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so a missing value becomes null; NOT NULL
        // columns are read directly.
        DownloadInfo entity = new DownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // webUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // savePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mimeType
            cursor.getShort(offset + 6) != 0, // isM3u8
            cursor.getLong(offset + 7), // totalBytes
            cursor.getLong(offset + 8), // currentBytes
            cursor.getInt(offset + 9), // status
            cursor.getShort(offset + 10) != 0, // deleted
            cursor.getLong(offset + 11), // createDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userAgent
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // referer
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cookie
            cursor.getInt(offset + 15), // allowNetworkType
            cursor.getInt(offset + 16), // threadCount
            cursor.getInt(offset + 17), // retryCount
            cursor.getShort(offset + 18) != 0, // acceptRange
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // threadInfo
            cursor.getInt(offset + 20), // totalTs
            cursor.getInt(offset + 21), // finishedTs
            cursor.getShort(offset + 22) != 0, // privacy
            cursor.getShort(offset + 23) != 0, // notify
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // extra1
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // extra2
        );
        // The new object has no parsed range list yet; getThreadInfos parses the stored string on
        // its first call.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same positions as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWebUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSavePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMimeType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsM3u8(cursor.getShort(offset + 6) != 0);
        entity.setTotalBytes(cursor.getLong(offset + 7));
        entity.setCurrentBytes(cursor.getLong(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setDeleted(cursor.getShort(offset + 10) != 0);
        entity.setCreateDate(cursor.getLong(offset + 11));
        entity.setUserAgent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReferer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCookie(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAllowNetworkType(cursor.getInt(offset + 15));
        entity.setThreadCount(cursor.getInt(offset + 16));
        entity.setRetryCount(cursor.getInt(offset + 17));
        entity.setAcceptRange(cursor.getShort(offset + 18) != 0);
        // setThreadInfo also drops any parsed range list, so the object stops writing ranges that
        // the row no longer holds.
        entity.setThreadInfo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTotalTs(cursor.getInt(offset + 20));
        entity.setFinishedTs(cursor.getInt(offset + 21));
        entity.setPrivacy(cursor.getShort(offset + 22) != 0);
        entity.setNotify(cursor.getShort(offset + 23) != 0);
        entity.setExtra1(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExtra2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }

    @Override
    public final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // SQLite hands back the new rowid, which becomes the entity's id; for rowId 7 the id is 7,
        // and a later update or insertOrReplace targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadInfo entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares that the entity can be changed after creation, as updateKeyAfterInsert does
        // when it sets the id.
        return true;
    }

}
