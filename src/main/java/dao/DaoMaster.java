/*
 * Sets up greenDAO for the browser database. The constructor registers the seven DAO classes,
 * which fills daoConfigMap, and newSession builds a DaoSession from those configs with an identity
 * scope. createAllTables and dropAllTables call each DAO's own createTable or dropTable in one
 * fixed order, and OpenHelper runs createAllTables when a new database file is made.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevia.browser.core.db.AdblockWhitelistDao;
import com.calnevia.browser.core.db.BookmarkDao;
import com.calnevia.browser.core.db.GeolocationDao;
import com.calnevia.browser.core.db.JavaScriptDao;
import com.calnevia.browser.core.db.SslExceptionDao;
import com.calnevia.browser.core.db.UserAgentDao;
import com.calnevia.browser.core.db.WebsiteConfigDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO for the "browser" database (schema version 9): bookmarks and history, SSL and
 * location decisions, user agents, the ad block whitelist, user scripts and site settings.
 * BrowserOpenHelper upgrades older versions step by step.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and, through OpenHelper, to DatabaseOpenHelper, so raising
     * it sends an existing database with a lower version through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes, a table that already exists makes its CREATE
        // statement fail.
        BookmarkDao.createTable(db, ifNotExists);
        SslExceptionDao.createTable(db, ifNotExists);
        GeolocationDao.createTable(db, ifNotExists);
        UserAgentDao.createTable(db, ifNotExists);
        AdblockWhitelistDao.createTable(db, ifNotExists);
        JavaScriptDao.createTable(db, ifNotExists);
        WebsiteConfigDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes, a table that is already missing is skipped
        // instead of raising an SQL error.
        BookmarkDao.dropTable(db, ifExists);
        SslExceptionDao.dropTable(db, ifExists);
        GeolocationDao.dropTable(db, ifExists);
        UserAgentDao.dropTable(db, ifExists);
        AdblockWhitelistDao.dropTable(db, ifExists);
        JavaScriptDao.dropTable(db, ifExists);
        WebsiteConfigDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase and continues in the
        // Database constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig entry in daoConfigMap, and DaoSession looks up
        // all seven by class. A DAO added to the session therefore has to be registered here too.
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(SslExceptionDao.class);
        registerDaoClass(GeolocationDao.class);
        registerDaoClass(UserAgentDao.class);
        registerDaoClass(AdblockWhitelistDao.class);
        registerDaoClass(JavaScriptDao.class);
        registerDaoClass(WebsiteConfigDao.class);
    }

    public DaoSession newSession() {
        // The default scope is IdentityScopeType.Session, so loading the same row twice within one
        // session returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called only when the database file is first created, so no tables exist yet and
            // plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The versions are ignored: every table is dropped and rebuilt empty, whatever
            // oldVersion and newVersion are, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
