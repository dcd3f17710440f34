/*
 * Opens the app database at DaoMaster's schema version but replaces the inherited drop-everything
 * upgrade: only the ad usage table is dropped and recreated empty, and other tables keep their
 * rows.
 */
package com.calnevia.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

class AppOpenHelper extends DaoMaster.DevOpenHelper {

    public AppOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (oldVersion < 14) {
            AdUsageDao.dropTable(db, true);
            AdUsageDao.createTable(db, true);
        }
    }
}
