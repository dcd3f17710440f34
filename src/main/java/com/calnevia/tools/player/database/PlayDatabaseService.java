/*
 * Saves and reads a playback position for each media URL in the PlayInfo table through one shared
 * instance. init must run before the query or update methods, because they use the DAO it creates,
 * and it does its work only once per instance. queryPlayPosition returns a saved position moved
 * back by 5 * 1000, and updatePlayInfo updates the row for a URL or inserts a new one. Both ignore
 * empty URLs and print any exception instead of passing it on.
 */
package com.calnevia.tools.player.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class PlayDatabaseService {

    private PlayInfoDao mPlayInfoDao;
    private boolean mIsInitialized;

    private static PlayDatabaseService instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static PlayDatabaseService getInstance() {
        if (instance == null) {
            instance = new PlayDatabaseService();
        }
        return instance;
    }

    public void init(final Context context) {
        // Later calls return here, so the context from the first call decides which database is
        // opened.
        if (mIsInitialized) {
            return;
        }
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        database.enableWriteAheadLogging();
        mPlayInfoDao = new DaoMaster(database).newSession().getPlayInfoDao();
        mIsInitialized = true;
    }

    public void insertPlayInfo(PlayInfo info) {
    }

    public long queryPlayPosition(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                QueryBuilder<PlayInfo> builder = mPlayInfoDao.queryBuilder().where(PlayInfoDao.Properties.Url.eq(url)).limit(1);
                // count() and list() each run their own query for the same row.
                if (builder.count() > 0) {
                    PlayInfo info = builder.list().get(0);

                    // Subtracts 5 * 1000 and never goes below 0: a saved 3000 gives 0, and a saved
                    // 12000 gives 7000.
                    return Math.max(info.getPos() - 5 * 1000, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also returned for an empty URL, a URL with no row or a failed query, so callers cannot
        // tell these apart from a saved start of 0.
        return 0;
    }

    public void updatePlayInfo(String name, String url, long pos) {
        if (!TextUtils.isEmpty(url)) {
            try {
                QueryBuilder<PlayInfo> builder = mPlayInfoDao.queryBuilder().where(PlayInfoDao.Properties.Url.eq(url)).limit(1);
                if (builder.count() > 0) {
                    PlayInfo info = builder.list().get(0);
                    info.setPos(pos);
                    // Each save refreshes the timestamp along with the position.
                    info.setTime(System.currentTimeMillis());
                    mPlayInfoDao.update(info);
                } else {
                    // A URL with no row yet gets a new one, stamped with the current time.
                    PlayInfo info = new PlayInfo(null, name, url, null, pos, System.currentTimeMillis(), null, null);
                    mPlayInfoDao.insert(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
