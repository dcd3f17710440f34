/*
 * Defines the database schema at version 14 with six entity tables and hands out sessions over it.
 * The constructor registers each DAO class with the base master, which fills daoConfigMap;
 * newSession passes that map to DaoSession, which copies every entry. SchemaOpenHelper creates all
 * the tables when a database file is first made, and upgrade handling is left to its subclasses.
 * The number 14 appears in both the helper and the master and must stay the same in both places.
 */
package app.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevia.browser.database.AdUsageDao;
import com.calnevia.browser.database.AdblockMarkAdDao;
import com.calnevia.browser.database.OfflinePageDao;
import com.calnevia.browser.database.SearchHistoryDao;
import com.calnevia.browser.database.WebsiteDao;
import com.calnevia.browser.database.WebsiteResDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 14): knows all DAOs.
 */
public class GreenDaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement is written as CREATE TABLE IF NOT EXISTS, so
        // existing tables are kept; with false, creating a table that already exists fails.
        AdUsageDao.createTable(db, ifNotExists);
        AdblockMarkAdDao.createTable(db, ifNotExists);
        OfflinePageDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        WebsiteDao.createTable(db, ifNotExists);
        WebsiteResDao.createTable(db, ifNotExists);
    }
    
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares 14 with the version stored in the file and calls onUpgrade when the
            // stored value is lower, for example stored 13 gives onUpgrade(db, 13, 14).
            super(context, name, factory, 14);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a newly created, empty database, so no table exists yet and
            // plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }
    
    /**
     * Adds nothing to SchemaOpenHelper; UpgradeOpenHelper extends it and supplies onUpgrade.
     */
    public static abstract class BaseOpenHelper extends SchemaOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    public GreenDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public GreenDaoMaster(Database db) {
        // Each registration adds a config for that DAO class to daoConfigMap; DaoSession looks up
        // all six, so a class missing here would make session creation fail.
        super(db, 14);
        registerDaoClass((Class) AdUsageDao.class);
        registerDaoClass((Class) AdblockMarkAdDao.class);
        registerDaoClass((Class) OfflinePageDao.class);
        registerDaoClass((Class) SearchHistoryDao.class);
        registerDaoClass((Class) WebsiteDao.class);
        registerDaoClass((Class) WebsiteResDao.class);
    }
    
    public DaoSession newSession() {
        // Uses session-scoped identity caching by default.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
