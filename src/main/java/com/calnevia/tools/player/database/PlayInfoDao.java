/*
 * Maps PlayInfo objects to rows of the PLAY_INFO SQLite table for greenDAO. Properties gives each
 * column an index, Java type and SQL name, and createTable builds the columns in that same order.
 * bindValues writes an entity into statement slots 1 to 8, and readEntity reads cursor columns
 * offset+0 to offset+7 back into an entity. The _id column is the key: getKey and hasKey read it,
 * and updateKeyAfterInsert copies the SQLite row id into the entity after an insert.
 */
package com.calnevia.tools.player.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAY_INFO".
*/
public class PlayInfoDao extends AbstractDao<PlayInfo, Long> {

    public static final String TABLENAME = "PLAY_INFO";

    /**
     * Properties of entity PlayInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument (0 to 7) is the cursor column index that readEntity uses and one less
         * than the slot that bindValues uses, so this order must match those methods and
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Reserved = new Property(3, String.class, "reserved", false, "RESERVED");
        /**
         * Pos and Time are declared with the primitive long.class, matching the NOT NULL columns
         * and the non-null reads in readEntity.
         */
        public final static Property Pos = new Property(4, long.class, "pos", false, "POS");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Extra1 = new Property(6, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(7, String.class, "extra2", false, "EXTRA2");
    }


    public PlayInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PLAY_INFO" (...)
        // and has no effect on an existing table; with false, SQLite reports an error if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" aliases SQLite's rowid, so an insert with slot 1 left NULL
        // gets a fresh id, which updateKeyAfterInsert then receives.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"URL\" TEXT ," + // 2: url
                "\"RESERVED\" TEXT ," + // 3: reserved
                "\"POS\" INTEGER NOT NULL ," + // 4: pos
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"EXTRA1\" TEXT ," + // 6: extra1
                "\"EXTRA2\" TEXT);"); // 7: extra2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayInfo entity) {
        // Bindings are cleared first so that a slot skipped below for a null field is NULL, rather
        // than keeping the value from the previous entity bound to this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and SQLite then assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindString(4, reserved);
        }
        // pos and time are bound unconditionally because they are primitives and their columns
        // reject NULL.
        stmt.bindLong(5, entity.getPos());
        stmt.bindLong(6, entity.getTime());
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(7, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(8, extra2);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlayInfo entity) {
        // Same slot mapping as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String reserved = entity.getReserved();
        if (reserved != null) {
            stmt.bindString(4, reserved);
        }
        stmt.bindLong(5, entity.getPos());
        stmt.bindLong(6, entity.getTime());
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(7, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(8, extra2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key sits in the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so that SQL NULL stays Java null. pos and
        // time are read directly because their columns are NOT NULL.
        PlayInfo entity = new PlayInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reserved
            cursor.getLong(offset + 4), // pos
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extra1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // extra2
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayInfo entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserved(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPos(cursor.getLong(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setExtra1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtra2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    public final Long updateKeyAfterInsert(PlayInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it makes hasKey true afterward, so
        // later updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayInfo entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayInfo entity) {
        // An entity whose id is still null, for example one never inserted, counts as having no
        // key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be refilled in place, as
        // the three-argument readEntity does.
        return true;
    }

}
