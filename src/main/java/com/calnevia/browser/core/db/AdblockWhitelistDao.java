/*
 * Maps AdblockWhitelist entities to rows of the ADBLOCK_WHITELIST table; greenDAO's AbstractDao
 * calls these methods whenever it inserts, loads or updates a row. Column order is repeated in
 * several places that must agree: the Properties ordinals, the CREATE TABLE column list, the
 * readEntity cursor offsets counted from 0, and the bindValues parameter indexes counted from 1.
 * The id is the key: an entity inserted without an id gets the row id that SQLite picks, and
 * updateKeyAfterInsert copies that id back.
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
 * DAO for table "ADBLOCK_WHITELIST".
*/
public class AdblockWhitelistDao extends AbstractDao<AdblockWhitelist, Long> {

    /**
     * createTable and dropTable spell this name out as literal text, so renaming the table means
     * changing them too.
     */
    public static final String TABLENAME = "ADBLOCK_WHITELIST";

    /**
     * Properties of entity AdblockWhitelist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a loaded row and matches the readEntity
         * offsets. The last argument is the SQL column name. Only Id is marked as the primary key,
         * and it maps to SQLite's _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Host = new Property(1, String.class, "host", false, "HOST");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Time = new Property(3, Long.class, "time", false, "TIME");
        public final static Property Source = new Property(4, Integer.class, "source", false, "SOURCE");
        public final static Property Extra1 = new Property(5, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(6, String.class, "extra2", false, "EXTRA2");
    }


    public AdblockWhitelistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. No column is NOT NULL,
        // so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADBLOCK_WHITELIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST\" TEXT ," + // 1: host
                "\"URL\" TEXT ," + // 2: url
                "\"TIME\" INTEGER ," + // 3: time
                "\"SOURCE\" INTEGER ," + // 4: source
                "\"EXTRA1\" TEXT ," + // 5: extra1
                "\"EXTRA2\" TEXT);"); // 6: extra2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADBLOCK_WHITELIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AdblockWhitelist entity) {
        // One statement is reused for many entities, so old bindings are cleared first. A null
        // field is then left unbound and stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1: the column with Properties ordinal k is bound at k +
            // 1, so id goes to 1 and extra2 to 7.
            stmt.bindLong(1, id);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
        Integer source = entity.getSource();
        if (source != null) {
            // The Integer source is widened to long, so a stored value such as 1 reads back
            // unchanged through getInt.
            stmt.bindLong(5, source);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(6, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(7, extra2);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AdblockWhitelist entity) {
        // Binds exactly as the DatabaseStatement form does, but to a plain Android
        // SQLiteStatement. The two forms must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(5, source);
        }
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(6, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(7, extra2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and every column is
        // read at offset plus its ordinal. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdblockWhitelist readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL stays null in the boxed
        // field instead of becoming the cursor's primitive default.
        AdblockWhitelist entity = new AdblockWhitelist( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // extra2
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdblockWhitelist entity, int offset) {
        // Refills an existing entity in place, column by column, with the same offsets and null
        // handling as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExtra1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtra2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    public final Long updateKeyAfterInsert(AdblockWhitelist entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it in the entity lets later updates and
        // deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdblockWhitelist entity) {
        // getKey accepts a null entity and returns null. hasKey below calls getId directly, so it
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdblockWhitelist entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
