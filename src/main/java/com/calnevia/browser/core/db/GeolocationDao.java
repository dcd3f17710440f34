/*
 * Maps Geolocation entities to the GEOLOCATION table for greenDAO, which has an id, a required URL
 * and a nullable allow flag. createTable defines the columns, bindValues copies an entity into an
 * insert or update statement, and readEntity rebuilds an entity from a cursor row. Column
 * positions 0 to 2 must agree across Properties, the table, the bind indices (one higher) and the
 * cursor offsets.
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
 * DAO for table "GEOLOCATION".
*/
public class GeolocationDao extends AbstractDao<Geolocation, Long> {

    public static final String TABLENAME = "GEOLOCATION";

    /**
     * Properties of entity Geolocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and readEntity adds it to the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Allow = new Property(2, Boolean.class, "allow", false, "ALLOW");
    }


    public GeolocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"GEOLOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT NOT NULL ," + // 1: url
                "\"ALLOW\" INTEGER);"); // 2: allow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEOLOCATION\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Geolocation entity) {
        // Clearing the bindings matters because the statement is reused, and a skipped null would
        // otherwise keep the previous entity's value. A parameter left unbound is written as NULL.
        // Statement parameters are 1-based, so column 0 binds at index 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // URL is NOT NULL, and Android's bindString rejects a null argument.
        stmt.bindString(2, entity.getUrl());
 
        // The flag has three states: null stays unbound and becomes NULL, true is stored as 1 and
        // false as 0.
        Boolean allow = entity.getAllow();
        if (allow != null) {
            stmt.bindLong(3, allow ? 1L: 0L);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement path.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Geolocation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUrl());
 
        Boolean allow = entity.getAllow();
        if (allow != null) {
            stmt.bindLong(3, allow ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Geolocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Geolocation entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Geolocation readEntity(Cursor cursor, int offset) {
        // A NULL allow column reads back as null, and any nonzero value as true, so all three
        // stored states survive a round trip.
        Geolocation entity = new Geolocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // allow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Geolocation entity, int offset) {
        // Refills an existing entity in place with the same column rules as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.getString(offset + 1));
        entity.setAllow(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(Geolocation entity, long rowId) {
        // Stores the SQLite row id in the entity so that later update and delete calls can find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
