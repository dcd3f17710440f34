/*
 * Wraps DownloadInfoDao with read and write methods for download records, and opens the
 * puredownloader database once per instance through DatabaseHelper. Every method catches any
 * exception, prints it, and then returns -1, null or a new empty list, or simply does nothing, so
 * a caller cannot tell a failure from an empty result. Deleted works as a soft-delete flag: most
 * reads keep only rows where it is false and order them by CreateDate, newest first. The Status
 * values 200, 192 and 195 or 196 pick the rows for the completed, running and wait-for-network
 * loaders. DatabaseHelper's empty onUpgrade leaves existing tables untouched when the version
 * changes.
 */
package com.calnevia.tools.downloader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DownloadDao {

    /**
     * 数据库名
     */
    private static final String DATABASE_NAME = "puredownloader";

    /**
     * Belongs to a Session-scoped session built in the constructor, so entities loaded through
     * this instance are cached by key for as long as it lives.
     */
    private final DownloadInfoDao mDownloadInfoDao;

    public DownloadDao(final Context context) {
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        // Write-ahead logging lets reads go on alongside a write on this database.
        database.enableWriteAheadLogging();

        mDownloadInfoDao = new DaoMaster(database).newSession().getDownloadInfoDao();
    }

    public void delete(final DownloadInfo info) {
        try {
            mDownloadInfoDao.delete(info);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insert a download info into the table.
     *
     * @param info the download info.
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert(final DownloadInfo info) {
        try {
            return mDownloadInfoDao.insert(info);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Reached only when the insert threw.
        return -1;
    }

    /**
     * Get the not deleted download info by url.
     *
     * @return the download info, or null if none was found
     */
    public DownloadInfo load(String key) {
        try {
            // limit(1) with no ordering takes whichever matching row the query yields first if
            // several undeleted rows share a URL.
            List<DownloadInfo> list = mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Url.eq(key),
                    DownloadInfoDao.Properties.Deleted.eq(false)).limit(1).build().list();
            if(list.isEmpty()){
                return null;
            }
            return list.get(0);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<DownloadInfo> queryDownloads(boolean includeDeleted) {
        try {
            // includeDeleted returns every row, deleted ones included, in the DAO's default order;
            // otherwise only undeleted rows, newest CreateDate first.
            if(includeDeleted){
                return mDownloadInfoDao.loadAll();
            } else {
                return mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Deleted.eq(false)).orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<DownloadInfo> loadCompletedDownload() {
        try {
            return mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(200), DownloadInfoDao.Properties.Deleted.eq(false)).orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<DownloadInfo> loadRunningDownload() {
        try {
            return mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(192), DownloadInfoDao.Properties.Deleted.eq(false)).orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<DownloadInfo> loadUnCompletedDownload() {
        try {
            // notEq(200) takes every other status, running and network-waiting ones included, but
            // still drops soft-deleted rows.
            return mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.notEq(200), DownloadInfoDao.Properties.Deleted.eq(false)).orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public List<DownloadInfo> loadWaitForNetworkDownload() {
        try {
            QueryBuilder<DownloadInfo> qb = mDownloadInfoDao.queryBuilder();
            Property status = DownloadInfoDao.Properties.Status;
            // Unlike the other list queries, this one neither filters on Deleted nor sets an
            // order, so soft-deleted rows with status 195 or 196 come back too.
            return qb.whereOr(status.eq(195), status.eq(196)).build().list();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void update(final DownloadInfo info) {
        try {
            // insertOrReplace inserts the entity when no row has its key, and otherwise overwrites
            // that whole row.
            mDownloadInfoDao.insertOrReplace(info);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(final List<DownloadInfo> logList) {
        try {
            // insertInTx runs every insert in one transaction; a failure part way through rolls
            // back the batch and is only printed.
            mDownloadInfoDao.insertInTx(logList);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void update(final List<DownloadInfo> logList) {
        try {
            // Unlike update(DownloadInfo), updateInTx only changes rows that already exist by key,
            // all within one transaction.
            mDownloadInfoDao.updateInTx(logList);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadInfo load(final long id) {
        try {
            // Looks up by primary key; a row already loaded in this session comes back as the
            // cached object.
            return mDownloadInfoDao.load(id);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<DownloadInfo> loadCompletedDownload(boolean hasVideoOnly) {
        try {

            if (hasVideoOnly) {
                // The two branches split by Extra1: "1" here, and null or "0" below, so a row with
                // any other Extra1 value appears in neither list.
                return mDownloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(200), DownloadInfoDao.Properties.Extra1.eq("1"), DownloadInfoDao.Properties.Deleted.eq(false)).orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
            } else {
                QueryBuilder<DownloadInfo> qb = mDownloadInfoDao.queryBuilder();
                qb.where(DownloadInfoDao.Properties.Status.eq(200), DownloadInfoDao.Properties.Deleted.eq(false));
                // The where and whereOr conditions are joined with AND, giving Status = 200 AND
                // Deleted = false AND (Extra1 IS NULL OR Extra1 = '0').
                qb.whereOr(DownloadInfoDao.Properties.Extra1.isNull(), DownloadInfoDao.Properties.Extra1.eq("0"));
                return qb.orderDesc(DownloadInfoDao.Properties.CreateDate).build().list();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static final class DatabaseHelper extends DaoMaster.OpenHelper {
        public DatabaseHelper(final Context context) {
            super(context, DATABASE_NAME);
        }

        public DatabaseHelper(final Context context, final String name) {
            super(context, name);
        }

        /**
         * Leaves existing tables and rows unchanged when SCHEMA_VERSION rises; onCreate from
         * OpenHelper still builds the table on a fresh database.
         */
        @Override
        public void onUpgrade(final Database db, final int oldVersion, final int newVersion) {
        }
    }
}
