/*
 * Ties six entity DAOs to one greenDAO database at schema version 14. The constructor registers
 * each DAO class, filling the daoConfigMap that every new DaoSession reads, and the static helpers
 * create or drop all six tables in one call. The nested open helpers decide what happens on open:
 * a fresh database gets every table created, while DevOpenHelper answers any version change by
 * dropping and recreating all tables, losing their rows.
 */
package com.calnevia.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 14): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helpers as the database version; raising it makes the next open run the
     * active helper's onUpgrade.
     */
    public static final int SCHEMA_VERSION = 14;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdUsageDao.createTable(db, ifNotExists);
        AdblockMarkAdDao.createTable(db, ifNotExists);
        OfflinePageDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        WebsiteDao.createTable(db, ifNotExists);
        WebsiteResDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdUsageDao.dropTable(db, ifExists);
        AdblockMarkAdDao.dropTable(db, ifExists);
        OfflinePageDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        WebsiteDao.dropTable(db, ifExists);
        WebsiteResDao.dropTable(db, ifExists);
    }

    /** Opens the database through a DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a database with no tables yet, so ifNotExists is false and an existing
            // table would make creation fail.
            DaoMaster.createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so tables missing from the old version do not stop the upgrade.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * DaoSession looks up and clones the config of all six classes registered here, so leaving one
     * out would make that lookup return null and session construction throw.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass((Class) AdUsageDao.class);
        registerDaoClass((Class) AdblockMarkAdDao.class);
        registerDaoClass((Class) OfflinePageDao.class);
        registerDaoClass((Class) SearchHistoryDao.class);
        registerDaoClass((Class) WebsiteDao.class);
        registerDaoClass((Class) WebsiteResDao.class);
    }
    
    /**
     * Session scope: within one session, loading the same key returns the same cached object until
     * DaoSession.clear runs.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
