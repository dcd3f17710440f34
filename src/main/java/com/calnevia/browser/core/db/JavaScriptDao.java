/*
 * Maps JavaScript entities to the JAVA_SCRIPT table for greenDAO. Each row holds a title, domain,
 * value, enable flag and time, all required, plus an optional extra text. createTable defines the
 * columns, bindValues writes an entity into a statement at parameter index column + 1, readEntity
 * builds or refills an entity from cursor columns at offset + column, and updateKeyAfterInsert
 * stores the new row id. The column order must match in all of these places.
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
 * DAO for table "JAVA_SCRIPT".
*/
public class JavaScriptDao extends AbstractDao<JavaScript, Long> {

    public static final String TABLENAME = "JAVA_SCRIPT";

    /**
     * Properties of entity JavaScript.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Domain = new Property(2, String.class, "domain", false, "DOMAIN");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        /**
         * Enable and Time use primitive types, so they can never be null. The table marks them NOT
         * NULL to match.
         */
        public final static Property Enable = new Property(4, boolean.class, "enable", false, "ENABLE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
    }


    public JavaScriptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. New rows always get an
        // id larger than any ever used.
        db.execSQL("CREATE TABLE " + constraint + "\"JAVA_SCRIPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"DOMAIN\" TEXT NOT NULL ," + // 2: domain
                "\"VALUE\" TEXT NOT NULL ," + // 3: value
                "\"ENABLE\" INTEGER NOT NULL ," + // 4: enable
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"EXTRA\" TEXT);"); // 6: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JAVA_SCRIPT\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, JavaScript entity) {
        // Clearing the bindings stops a reused statement from keeping the last entity's id or
        // extra when the current one has null. Those parameters then bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Title, domain and value are NOT NULL columns, and Android's bindString rejects null, so
        // these fields must be set before any insert or update.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getDomain());
        stmt.bindString(4, entity.getValue());
        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(6, entity.getTime());
 
        // Extra is the only optional text column. It is bound only when present, and otherwise
        // stays NULL.
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement path.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, JavaScript entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getDomain());
        stmt.bindString(4, entity.getValue());
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(6, entity.getTime());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(JavaScript entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JavaScript entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds an entity from one cursor row whose columns start at offset. Only id and extra check
     * for NULL, because the other columns are NOT NULL.
     */
    @Override
    public JavaScript readEntity(Cursor cursor, int offset) {
        JavaScript entity = new JavaScript( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2), // domain
            cursor.getString(offset + 3), // value
            cursor.getShort(offset + 4) != 0, // enable
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JavaScript entity, int offset) {
        // Refills an existing entity in place, in the same column order and with the same NULL
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setDomain(cursor.getString(offset + 2));
        entity.setValue(cursor.getString(offset + 3));
        entity.setEnable(cursor.getShort(offset + 4) != 0);
        entity.setTime(cursor.getLong(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(JavaScript entity, long rowId) {
        // Stores the SQLite row id in the entity so that later updates and deletes find the right
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row and returns null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
