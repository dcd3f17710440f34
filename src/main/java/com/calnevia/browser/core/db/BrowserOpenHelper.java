/*
 * Opens the database through greenDAO's DevOpenHelper and overrides its upgrade with step-by-step
 * migrations keyed on the old schema version. The version checks are independent, so an upgrade
 * from 5 runs all three steps, while one from 8 runs only the last. createTable with true skips
 * tables that already exist.
 */
package com.calnevia.browser.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.log.CrashReporter;

import dao.DaoMaster;

import logging.AppLogger;

import org.greenrobot.greendao.database.Database;

public class BrowserOpenHelper extends DaoMaster.DevOpenHelper {
    public BrowserOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Adds the user agent and whitelist tables, then rebuilds the bookmark table: rows are
        // copied to a temporary table, the table is recreated, and the rows are copied back. A
        // failure is reported and logged, and the later steps still run.
        if (oldVersion < 6) {
            UserAgentDao.createTable(db, true);
            AdblockWhitelistDao.createTable(db, true);
            try {
                MigrationHelper.generateTempTables(db, BookmarkDao.class);
                BookmarkDao.dropTable(db,true);
                BookmarkDao.createTable(db, false);
                MigrationHelper.restoreData(db, BookmarkDao.class);
            }catch (Exception e) {
                Object[] args = new Object[1];
                CrashReporter.recordException(new RuntimeException("migration bookmark data error", e));
                args[0] = e.toString();
                AppLogger.INSTANCE.log(6, "migration bookmark data error =%s", args);
            }
        }
        if (oldVersion < 8) {
            JavaScriptDao.createTable(db, true);
        }
        if (oldVersion < 9) {
            WebsiteConfigDao.createTable(db, true);
        }
    }
}
