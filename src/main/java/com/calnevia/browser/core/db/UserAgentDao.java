/*
 * Maps UserAgent beans to USER_AGENT rows for greenDAO: Properties fixes each field's column index
 * 0 to 4, bindValues writes a bean into statement slots one higher, and both readEntity overloads
 * read those indexes back from a cursor row starting at a given offset. A bean with a null id is
 * inserted with the key left NULL so SQLite assigns one, and updateKeyAfterInsert stores it on the
 * bean.
 */
package com.calnevia.browser.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_AGENT".
*/
public class UserAgentDao extends AbstractDao<UserAgent, Long> {

    public static final String TABLENAME = "USER_AGENT";

    /**
     * Properties of entity UserAgent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        /**
         * selected is a Java boolean on an INTEGER column: written as 1 or 0, read back as true
         * for any nonzero value.
         */
        public final static Property Selected = new Property(3, boolean.class, "selected", false, "SELECTED");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public UserAgentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the key of a deleted highest row, unlike the
        // plain primary key of SSL_EXCEPTION.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_AGENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"VALUE\" TEXT NOT NULL ," + // 2: value
                "\"SELECTED\" INTEGER NOT NULL ," + // 3: selected
                "\"TIME\" INTEGER NOT NULL);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_AGENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserAgent entity) {
        // Slot 1 is bound only for a non-null id, so clearing first keeps a previous bean's key
        // from staying bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // title and value are bound without null checks, matching their NOT NULL columns, so both
        // must be set before saving.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getValue());
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
        // time is a primitive long, so a bean never given a time stores 0.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserAgent entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getValue());
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserAgent readEntity(Cursor cursor, int offset) {
        // Only id is null-checked, because the other four columns are NOT NULL. With offset 2, for
        // example, title comes from cursor column 3 and time from column 6.
        UserAgent entity = new UserAgent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2), // value
            cursor.getShort(offset + 3) != 0, // selected
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAgent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setValue(cursor.getString(offset + 2));
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setTime(cursor.getLong(offset + 4));
     }

    @Override
    public final Long updateKeyAfterInsert(UserAgent entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it makes hasKey return true for this
        // bean afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAgent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAgent entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
