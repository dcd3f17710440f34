/*
 * Opens the schema-14 database through greenDAO's Android helper, inheriting table creation for
 * new files and adding its own upgrade step.
 */
package app.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevia.browser.database.AdUsageDao;

import org.greenrobot.greendao.database.Database;

/**
 * Recreates the AdUsage table when upgrading from a schema older than 14.
 */
public class UpgradeOpenHelper extends GreenDaoMaster.BaseOpenHelper {
    
    public UpgradeOpenHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Recreating the table discards every stored AdUsage row. The other five tables are left
        // untouched, and an upgrade from version 14 or later does nothing.
        if (oldVersion < 14) {
            AdUsageDao.dropTable(db, true);
            AdUsageDao.createTable(db, true);
        }
    }
    
}
