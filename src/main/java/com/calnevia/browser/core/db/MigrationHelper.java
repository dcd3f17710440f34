/*
 * Both public methods get their table names from a DaoConfig built for each DAO class, so the
 * caller must pass the same classes to both, with its own drop and recreate in between. The
 * restored columns are the new DAO's allColumns that the copy really has; any new column outside
 * that set gets its SQL default or NULL, so it must allow one or the insert fails.
 */
package com.calnevia.browser.core.db;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keeps a table's rows across a schema change: generateTempTables copies each table to
 * TABLE_TEMP, the caller drops and recreates the table, and restoreData copies back the columns
 * that both versions have, then drops the copy.
 */
public final class MigrationHelper {

    @SafeVarargs
    public static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Dropping a leftover copy first lets the create succeed even when an earlier run
            // stopped before restoreData.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
        }
    }

    @SafeVarargs
    public static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + "_TEMP";
            List<String> oldColumns = getColumns(db, temp);
            List<String> columns = new ArrayList<>();
            for (String column : config.allColumns) {
                // A column renamed between versions counts as missing here, so its old values are
                // not carried over.
                if (oldColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                }
            }
            if (!columns.isEmpty()) {
                String list = TextUtils.join(",", columns);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows but still gives the cursor the copy's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
